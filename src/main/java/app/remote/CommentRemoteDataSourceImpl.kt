/*
 * Implements CommentRemoteDataSource by forwarding each call to one method of CommentCountApi or
 * CommentApi, building request objects where the API needs one. It holds no state beyond the two
 * services. The !! checks on content, reason and detail run when a method is called, not when its
 * Single is subscribed.
 */
package app.remote

import api.CommentApi
import api.CommentCountApi
import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.BlockContentRequest
import com.vellenor.data.remote.model.request.BlockUserRequest
import com.vellenor.data.remote.model.request.CommentRequest
import com.vellenor.data.remote.model.request.ReportRequest
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse
import io.reactivex.rxjava3.core.Single

/**
 * commentService only serves the two count lookups; every other call goes through
 * commentAuthService.
 */
class CommentRemoteDataSourceImpl(
    private val commentService: CommentCountApi,
    private val commentAuthService: CommentApi
) : CommentRemoteDataSource {

    override fun getCommentContent(commentId: Long): Single<ResponseResult<CommentResponse.Content>> =
        commentAuthService.getComment(commentId)

    override fun deleteComment(commentId: Long): Single<ResponseResult<Unit>> =
        commentAuthService.deleteComment(commentId)

    /**
     * Unlikes a comment; dislikeComment below calls this same endpoint.
     */
    override fun unlikeComment(commentId: Long): Single<ResponseResult<Unit>> =
        commentAuthService.unlikeComment(commentId)

    // There is no separate dislike endpoint; a dislike takes the like back.
    override fun dislikeComment(commentId: Long): Single<ResponseResult<Unit>> =
        commentAuthService.unlikeComment(commentId)

    override fun likeComment(commentId: Long): Single<ResponseResult<Unit>> =
        commentAuthService.likeComment(commentId)

    /**
     * Answers a whole CommentResponse from the preview endpoint, whereas getCommentContent answers
     * one Content.
     */
    override fun getCommentDetail(commentId: Long): Single<ResponseResult<CommentResponse>> =
        commentAuthService.getCommentPreview(commentId)

    override fun getCutCommentCount(commentId: Long): Single<ResponseResult<CutCommentTotalElementsResponse>> =
        commentService.getCutCommentCount(commentId)

    override fun getCommentCount(commentId: Long): Single<ResponseResult<CommentTotalElementsResponse>> =
        commentService.getCommentCount(commentId)

    /**
     * The id goes to the episode cut comments endpoint, with the page passed unchanged.
     */
    override fun getCommentsByPage(commentId: Long, page: Int): Single<ResponseResult<CommentResponse>> =
        commentAuthService.getEpisodeCutComments(commentId, page)

    /**
     * Replies are paged the same way, with the page number forwarded as given.
     */
    override fun getCommentReplies(commentId: Long, page: Int): Single<ResponseResult<CommentResponse>> =
        commentAuthService.getCommentReplies(commentId, page)

    /**
     * The username is wrapped in a BlockUserRequest; blockUser in the tag talk data source builds
     * the same request.
     */
    override fun blockUser(username: String): Single<ResponseResult<Unit>> =
        commentAuthService.blockUser(BlockUserRequest(username))

    // Blocking a comment is sent as blocking content of type COMMENT with that comment's id.
    override fun blockComment(commentId: Long): Single<ResponseResult<Unit>> =
        commentAuthService.blockContent(BlockContentRequest(BlockContentRequest.ContentType.COMMENT, commentId))

    /**
     * reason and detail are asserted with !!, so a null throws NullPointerException here, before
     * any Single exists. The tag talk data source sends empty text for a null instead.
     */
    override fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Single<ResponseResult<Unit>> =
        commentAuthService.reportContent(
            ReportRequest(email, reason!!, detail!!, contentId, contentUsername, contentType, reportType)
        )

    // The rating is sent as the request's third value; isSpoiler travels beside the request.
    override fun writeComment(
        episodeId: Long,
        cutId: Int,
        content: String?,
        rating: Float,
        isSpoiler: Boolean
    ): Single<ResponseResult<CutCommentWrittenResponse>> =
        commentAuthService.writeEpisodeCutComment(episodeId, cutId, CommentRequest.of(content!!, 0.0f, rating), isSpoiler)

    /**
     * writeReply posts through writeEpisodeComment, while replyComment posts through writeReply.
     * Both pass isEpisodeCut beside a request that holds only the content.
     */
    override fun writeReply(content: String?, commentId: Long, isEpisodeCut: Boolean): Single<*> =
        commentAuthService.writeEpisodeComment(commentId, CommentRequest(content!!), isEpisodeCut)

    /**
     * updateComment and editComment build the same request from the same arguments but call
     * different endpoints: updateComment and writePostComment.
     */
    override fun updateComment(commentId: Long, content: String?): Single<ResponseResult<Unit>> =
        commentAuthService.updateComment(commentId, CommentRequest(content!!))

    // The filter is sent by its constant name.
    override fun getCommentsByFilter(episodeId: Long, filter: CommentFilter, page: Int): Single<ResponseResult<CommentResponse>> =
        commentAuthService.getEpisodeComments(episodeId, page, filter.name)

    /**
     * Takes the same arguments as getCommentsByFilter but goes to the post comments endpoint,
     * again sending the filter by its constant name.
     */
    override fun getSortedComments(episodeId: Long, filter: CommentFilter, page: Int): Single<ResponseResult<CommentResponse>> =
        commentAuthService.getPostComments(episodeId, page, filter.name)

    /**
     * The category is fixed, so this lookup always asks for an episode cut comment.
     */
    override fun getEpisodeCutComment(commentId: Long): Single<ResponseResult<CommentResponse.Content>> =
        commentAuthService.getCommentByCategory(commentId, "COMMENT_EPISODE_CUT")

    /**
     * content is asserted non-null here, as in every writing call in this class.
     */
    override fun editComment(commentId: Long, content: String?): Single<ResponseResult<Unit>> =
        commentAuthService.writePostComment(commentId, CommentRequest(content!!))

    /**
     * Returns the API's Single untyped, so the caller must know its element type.
     */
    override fun replyComment(content: String?, commentId: Long, isEpisodeCut: Boolean): Single<*> =
        commentAuthService.writeReply(commentId, CommentRequest(content!!), isEpisodeCut)
}
