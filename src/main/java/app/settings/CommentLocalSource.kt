package app.settings

import com.vellenor.data.local.entity.CommentTotalElements
import com.vellenor.data.local.entity.ZenreRexCommentTotalElements
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment
import gu.g_2
import gu.j_2

interface CommentLocalSource {
    fun getCommentTotalElements(id: Long): j_2<CommentTotalElements>

    fun getZenreRexCommentTotalElements(id: Long): j_2<ZenreRexCommentTotalElements>

    fun getUserComments(user: User.SignedUser): g_2<UserComment>

    /**
     * Requires a signed-in user; the implementation looks comments up by username, not by id.
     */
    fun saveCommentTotalElements(commentTotalElements: CommentTotalElements)

    fun saveUserComment(userComment: UserComment)
}
