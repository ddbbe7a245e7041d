/*
 * Declares the comment operations the app uses. These cover reading and saving comment totals and
 * the user's own comment from local storage, a stored flag for showing cut comments, and network
 * calls to fetch, write, edit, like, block and report comments. CommentRepositoryImpl implements
 * every method. It answers the local ones from its local source or preference store, and the rest
 * by turning one remote call into an Observable.
 */
package app.repository2

import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.local.entity.CommentTotalElements
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe

interface CommentRepository {

    /**
     * CommentRepositoryImpl answers this from stored totals in the local source, mapped with
     * CommentTotalElementsMapper; no network call is made.
     */
    fun createCommentPager(parentId: Long): Observable<CommentTotalElements>

    fun getCommentTotalElements(parentId: Long): Observable<CommentTotalElements>

    fun saveUserComment(userComment: UserComment)

    /**
     * Paired with setCutCommentsShown: both use the same preference key, so this reads back what
     * the setter last wrote.
     */
    fun isCutCommentsShown(): Boolean

    fun setCutCommentsShown(shown: Boolean)

    /**
     * A Maybe emits one UserComment or completes with none, so subscribers must handle both
     * outcomes.
     */
    fun observeUserComments(user: User.SignedUser): Maybe<UserComment>

    fun editComment(id: Long, content: String?): Observable<ResponseResult<Unit>>

    fun removeComment(id: Long): Observable<ResponseResult<Unit>>

    fun removeCommentLike(id: Long): Observable<ResponseResult<Unit>>

    fun dislikeComment(id: Long): Observable<ResponseResult<Unit>>

    /**
     * Returns Observable<*>, unlike the sibling like and unlike methods typed
     * ResponseResult<Unit>, so callers must cast what it emits; the same holds for every other
     * method here typed Observable<*>.
     */
    fun likeComment(id: Long): Observable<*>

    fun requestCommentsByUsername(username: String): Observable<ResponseResult<Unit>>

    fun blockComment(commentId: Long): Observable<ResponseResult<Unit>>

    /**
     * Besides returning the response, the implementation also saves the fetched total through the
     * local source.
     */
    fun fetchCommentTotalElements(id: Long): Observable<ResponseResult<CommentTotalElementsResponse>>

    fun fetchCutCommentTotalElements(episodeSettingId: Long): Observable<ResponseResult<CutCommentTotalElementsResponse>>

    fun fetchCommentDetail(episodeSettingId: Long): Observable<ResponseResult<CommentResponse.Content>>

    fun fetchCommentResponse(episodeSettingId: Long): Observable<ResponseResult<CommentResponse>>

    fun fetchCommentContent(episodeSettingId: Long): Observable<ResponseResult<CommentResponse.Content>>

    fun fetchCommentsByType(commentType: String?, commentId: Long, desc: Boolean): Observable<*>

    fun fetchCommentPage(page: Int, id: Long): Observable<*>

    fun fetchFilteredCommentPage(id: Long, filter: CommentFilter, page: Int): Observable<ResponseResult<CommentResponse>>

    fun fetchCommentsList(commentType: String?, commentId: Long, desc: Boolean): Observable<*>

    fun fetchFilteredComments(parentId: Long, filter: CommentFilter, page: Int): Observable<ResponseResult<CommentResponse>>

    fun fetchUserCommentPage(page: Int, commentId: Long): Observable<*>

    fun submitCutComment(episodeId: Long, page: Int, content: String?, rating: Float, isSpoiler: Boolean): Observable<ResponseResult<CutCommentWrittenResponse>>

    fun submitCommentReply(episodeId: Long, content: String?): Observable<ResponseResult<Unit>>

    fun reportComment(
        email: String,
        reason: String?,
        description: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Observable<ResponseResult<Unit>>
}
