/*
 * Declares local storage for comment totals, each keyed by a long id, and for a signed user's
 * comments.
 */
package app.settings

import com.vellenor.data.local.entity.CommentTotalElements
import com.vellenor.data.local.entity.ZenreRexCommentTotalElements
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

interface CommentLocalSource {
    fun getCommentTotalElements(id: Long): Observable<CommentTotalElements>

    fun getZenreRexCommentTotalElements(id: Long): Observable<ZenreRexCommentTotalElements>

    /**
     * Returns a Maybe, so a caller gets at most one UserComment and must handle completion with
     * none.
     */
    fun getUserComments(user: User.SignedUser): Maybe<UserComment>

    fun saveCommentTotalElements(commentTotalElements: CommentTotalElements)

    fun saveUserComment(userComment: UserComment)
}
