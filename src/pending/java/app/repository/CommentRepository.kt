/*
 * Declares comment operations for episodes, cuts and posts: reading, counting, paging, writing,
 * editing, liking, reporting and blocking. Each returns o_2 over a ResponseResult, except
 * writeComment, writeReply and replyComment. Those three declare o_2<*>, which hides the payload
 * type, so callers cannot read a typed result from them.
 */
package app.repository

import app.nav.ContentType
import app.nav.ReportType
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import gu.o_2
import gv.n_2

interface CommentRepository {
    fun getCommentContent(commentId: Long): o_2<ResponseResult<CommentResponse.Content>>
    fun deleteComment(commentId: Long): o_2<ResponseResult<n_2>>
    fun getCommentDetail(commentId: Long): o_2<ResponseResult<CommentResponse>>
    fun getCutCommentCount(commentId: Long): o_2<ResponseResult<CutCommentTotalElementsResponse>>
    fun getCommentCount(commentId: Long): o_2<ResponseResult<CommentTotalElementsResponse>>
    fun likeComment(commentId: Long): o_2<ResponseResult<n_2>>
    fun dislikeComment(commentId: Long): o_2<ResponseResult<n_2>>
    /**
     * page is an Int passed through; the interface does not say whether counting starts at 0 or 1.
     */
    fun getCommentsByPage(commentId: Long, page: Int): o_2<ResponseResult<CommentResponse>>
    fun getCommentReplies(commentId: Long, page: Int): o_2<ResponseResult<CommentResponse>>
    fun blockUser(username: String): o_2<ResponseResult<n_2>>
    /**
     * Takes an email, an optional reason and detail, and the reported item's id, username,
     * ContentType and ReportType. The implementation packs all of them into one ReportRequest.
     */
    fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: ReportType
    ): o_2<ResponseResult<n_2>>
    /**
     * cutId is an Int while the other ids are Long, and rating is a Float.
     */
    fun writeComment(episodeId: Long, cutId: Int, content: String?, rating: Float, isSpoiler: Boolean): o_2<*>
    fun writeReply(content: String?, commentId: Long, isEpisodeCut: Boolean): o_2<*>
    fun updateComment(commentId: Long, content: String?): o_2<ResponseResult<n_2>>
    fun getCommentsByFilter(episodeId: Long, filter: CommentFilter, page: Int): o_2<ResponseResult<CommentResponse>>
    fun getSortedComments(episodeId: Long, filter: CommentFilter, page: Int): o_2<ResponseResult<CommentResponse>>
    fun getEpisodeCutComment(commentId: Long): o_2<ResponseResult<CommentResponse.Content>>
    fun blockComment(commentId: Long): o_2<ResponseResult<n_2>>
    fun editComment(commentId: Long, content: String?): o_2<ResponseResult<n_2>>
    fun replyComment(content: String?, commentId: Long, isEpisodeCut: Boolean): o_2<*>

}
