/*
 * Implements CommentRepository over two APIs: the two count methods use CommentCountApi, and every
 * other method uses CommentApi. Some methods first build a request body or turn a CommentFilter
 * into its name. The class keeps no state, so each result is simply the API's own o_2 value.
 */
package app.repository

import api.CommentApi
import api.CommentCountApi
import app.nav.ContentType
import app.nav.ReportType
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.BlockContentRequest
import com.vellenor.data.remote.model.request.BlockUserRequest
import com.vellenor.data.remote.model.request.CommentRequest
import com.vellenor.data.remote.model.request.ReportRequest
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import gu.o_2
import gv.n_2

class CommentRepositoryImpl(
    private val commentService: CommentCountApi,
    private val commentAuthService: CommentApi
) : CommentRepository {

    override fun getCommentContent(commentId: Long): o_2<ResponseResult<CommentResponse.Content>> {
        return commentAuthService.getComment(commentId)
    }

    override fun deleteComment(commentId: Long): o_2<ResponseResult<n_2>> {
        return commentAuthService.deleteComment(commentId)
    }

    override fun getCommentDetail(commentId: Long): o_2<ResponseResult<CommentResponse>> {
        // Served by getCommentPreview, typed as a full CommentResponse.
        return commentAuthService.getCommentPreview(commentId)
    }

    override fun getCutCommentCount(commentId: Long):
            o_2<ResponseResult<CutCommentTotalElementsResponse>> {
        return commentService.getCutCommentCount(commentId)
    }

    override fun getCommentCount(commentId: Long):
            o_2<ResponseResult<CommentTotalElementsResponse>> {
        return commentService.getCommentCount(commentId)
    }

    override fun likeComment(commentId: Long): o_2<ResponseResult<n_2>> {
        return commentAuthService.likeComment(commentId)
    }

    override fun dislikeComment(commentId: Long): o_2<ResponseResult<n_2>> {
        return commentAuthService.unlikeComment(commentId)
    }

    override fun getCommentsByPage(commentId: Long, page: Int): o_2<ResponseResult<CommentResponse>> {
        // commentId becomes the first argument of getEpisodeCutComments, and page is passed
        // unchanged.
        return commentAuthService.getEpisodeCutComments(commentId, page)
    }

    override fun getCommentReplies(commentId: Long, page: Int): o_2<ResponseResult<CommentResponse>> {
        return commentAuthService.getCommentReplies(commentId, page)
    }

    override fun blockUser(username: String): o_2<ResponseResult<n_2>> {
        val request = BlockUserRequest(username)
        return commentAuthService.blockUser(request)
    }

    override fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: ReportType
    ): o_2<ResponseResult<n_2>> {
        // Arguments go into ReportRequest in parameter order. A null reason or detail is passed on
        // as null and is not replaced.
        val request = ReportRequest(email, reason, detail, contentId, contentUsername, contentType, reportType)
        return commentAuthService.reportContent(request)
    }

    override fun writeComment(
        episodeId: Long,
        cutId: Int,
        content: String?,
        rating: Float,
        isSpoiler: Boolean
    ): o_2<*> {
        // CommentRequest.of receives content, a fixed 0.0f and the caller's rating, and isSpoiler
        // is sent beside the body rather than inside it. For example, content "Nice" with rating
        // 4.5f builds CommentRequest.of("Nice", 0.0f, 4.5f).
        return commentAuthService.writeEpisodeCutComment(
            episodeId,
            cutId,
            CommentRequest.of(content, 0.0f, rating),
            isSpoiler
        )
    }

    override fun writeReply(content: String?, commentId: Long, isEpisodeCut: Boolean): o_2<*> {
        val request = CommentRequest(content)
        return commentAuthService.writeEpisodeComment(commentId, request, isEpisodeCut)
    }

    override fun updateComment(commentId: Long, content: String?): o_2<ResponseResult<n_2>> {
        val request = CommentRequest(content)
        return commentAuthService.updateComment(commentId, request)
    }

    override fun getCommentsByFilter(
        episodeId: Long,
        filter: CommentFilter,
        page: Int
    ): o_2<ResponseResult<CommentResponse>> {
        // The filter is sent as its enum constant name through filter.name, with no case change,
        // so renaming a CommentFilter constant changes the value sent.
        return commentAuthService.getEpisodeComments(episodeId, page, filter.name)
    }

    override fun getSortedComments(episodeId: Long, filter: CommentFilter, page: Int):
            o_2<ResponseResult<CommentResponse>> {
        // Takes the same inputs as getCommentsByFilter but is routed to getPostComments, with
        // episodeId as that call's first argument.
        return commentAuthService.getPostComments(episodeId, page, filter.name)
    }

    override fun getEpisodeCutComment(commentId: Long):
            o_2<ResponseResult<CommentResponse.Content>> {
        return commentAuthService.getCommentByCategory(commentId, "COMMENT_EPISODE_CUT")
    }

    override fun blockComment(commentId: Long): o_2<ResponseResult<n_2>> {
        // ContentType.COMMENT here is BlockContentRequest's own nested type, not the
        // app.nav.ContentType used by reportContent.
        val request = BlockContentRequest(BlockContentRequest.ContentType.COMMENT, commentId)
        return commentAuthService.blockContent(request)
    }

    override fun editComment(commentId: Long, content: String?): o_2<ResponseResult<n_2>> {
        val request = CommentRequest(content)
        // Sends to writePostComment, whereas updateComment uses updateComment; both build the same
        // content-only body.
        return commentAuthService.writePostComment(commentId, request)
    }

    override fun replyComment(content: String?, commentId: Long, isEpisodeCut: Boolean): o_2<*> {
        val request = CommentRequest(content)
        // replyComment reaches writeReply, while writeReply above reaches writeEpisodeComment;
        // both take the same three inputs.
        return commentAuthService.writeReply(commentId, request, isEpisodeCut)
    }
}
