/*
 * Declares the remote comment calls: reading single comments, pages, replies and counts, liking,
 * deleting, blocking, reporting, and writing or editing. Each returns a Single that
 * CommentRemoteDataSourceImpl takes from one method of one of two APIs.
 */
package app.remote

import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse
import io.reactivex.rxjava3.core.Single

/**
 * Remote comment calls used by the comment repository. Every method hands back the service's
 * ResponseResult unchanged.
 */
interface CommentRemoteDataSource {
    fun getCommentContent(commentId: Long): Single<ResponseResult<CommentResponse.Content>>
    fun deleteComment(commentId: Long): Single<ResponseResult<Unit>>
    fun unlikeComment(commentId: Long): Single<ResponseResult<Unit>>
    fun dislikeComment(commentId: Long): Single<ResponseResult<Unit>>
    fun likeComment(commentId: Long): Single<ResponseResult<Unit>>
    /**
     * Served by the comment preview endpoint, not by the endpoint behind getCommentContent.
     */
    fun getCommentDetail(commentId: Long): Single<ResponseResult<CommentResponse>>
    /**
     * This count call and getCommentCount are the only calls the implementation sends through its
     * count API.
     */
    fun getCutCommentCount(commentId: Long): Single<ResponseResult<CutCommentTotalElementsResponse>>
    fun getCommentCount(commentId: Long): Single<ResponseResult<CommentTotalElementsResponse>>
    fun getCommentsByPage(commentId: Long, page: Int): Single<ResponseResult<CommentResponse>>
    fun getCommentReplies(commentId: Long, page: Int): Single<ResponseResult<CommentResponse>>
    fun blockUser(username: String): Single<ResponseResult<Unit>>
    fun blockComment(commentId: Long): Single<ResponseResult<Unit>>
    /**
     * reason and detail are declared nullable, but the implementation asserts both with !!, so a
     * null throws at call time.
     */
    fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Single<ResponseResult<Unit>>
    /**
     * content must not be null, because the implementation asserts it before building the request.
     */
    fun writeComment(episodeId: Long, cutId: Int, content: String?, rating: Float, isSpoiler: Boolean): Single<ResponseResult<CutCommentWrittenResponse>>
    /**
     * Typed only as Single<*>, so callers must cast the emitted value themselves. replyComment has
     * the same shape but reaches a different endpoint.
     */
    fun writeReply(content: String?, commentId: Long, isEpisodeCut: Boolean): Single<*>
    fun updateComment(commentId: Long, content: String?): Single<ResponseResult<Unit>>
    /**
     * getCommentsByFilter and getSortedComments take the same arguments and differ only in the
     * endpoint the implementation calls.
     */
    fun getCommentsByFilter(episodeId: Long, filter: CommentFilter, page: Int): Single<ResponseResult<CommentResponse>>
    fun getSortedComments(episodeId: Long, filter: CommentFilter, page: Int): Single<ResponseResult<CommentResponse>>
    fun getEpisodeCutComment(commentId: Long): Single<ResponseResult<CommentResponse.Content>>
    fun editComment(commentId: Long, content: String?): Single<ResponseResult<Unit>>
    fun replyComment(content: String?, commentId: Long, isEpisodeCut: Boolean): Single<*>
}
