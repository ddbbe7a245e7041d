/*
 * Declares comment endpoints for posts, episodes and episode cuts: writing, paged reading,
 * replies, edits, deletion, likes, and reporting or blocking. Writes to episodes, cuts and replies
 * carry an adWatched query flag that post comments do not. Most calls answer with ResponseResult
 * of EmptyResponse or CommentResponse, while single-comment reads return CommentResponse.Content.
 */
package api

import app.progress.ShowProgress
import app.response.EmptyResponse
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.BlockContentRequest
import com.vellenor.data.remote.model.request.BlockUserRequest
import com.vellenor.data.remote.model.request.CommentRequest
import com.vellenor.data.remote.model.request.ReportRequest
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentWrittenReplyResponse
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {
    @ShowProgress
    @POST("/comments/posts/{postId}")
    fun writePostComment(
        @Path("postId") postId: Long,
        @Body request: CommentRequest
    ): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * adWatched is sent as a query parameter alongside the body, as true or false.
     */
    @ShowProgress
    @POST("/comments/episodes/{episodeId}")
    fun writeEpisodeComment(
        @Path("episodeId") episodeId: Long,
        @Body request: CommentRequest,
        @Query("adWatched") adWatched: Boolean
    ): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * The episode id and the cut number both go into the path; unlike whole-episode comments, this
     * call answers with CutCommentWrittenResponse.
     */
    @ShowProgress
    @POST("/comments/episodes/{episodeId}/cuts/{cutNumber}")
    fun writeEpisodeCutComment(
        @Path("episodeId") episodeId: Long,
        @Path("cutNumber") cutNumber: Int,
        @Body request: CommentRequest,
        @Query("adWatched") adWatched: Boolean
    ): ApiObservable<ResponseResult<CutCommentWrittenResponse>>

    /**
     * Replies are posted under the parent comment id and answer with CommentWrittenReplyResponse.
     */
    @ShowProgress
    @POST("/comments/{commentId}/replies")
    fun writeReply(
        @Path("commentId") commentId: Long,
        @Body request: CommentRequest,
        @Query("adWatched") adWatched: Boolean
    ): ApiObservable<ResponseResult<CommentWrittenReplyResponse>>

    /**
     * Post and episode comment lists take a page number and an order string, both sent as query
     * parameters.
     */
    @GET("/comments/posts/{postId}")
    fun getPostComments(
        @Path("postId") postId: Long,
        @Query("page") page: Int,
        @Query("order") order: String
    ): ApiObservable<ResponseResult<CommentResponse>>

    @GET("/comments/episodes/{episodeId}")
    fun getEpisodeComments(
        @Path("episodeId") episodeId: Long,
        @Query("page") page: Int,
        @Query("order") order: String
    ): ApiObservable<ResponseResult<CommentResponse>>

    /**
     * Cut comments send no page or order parameters.
     */
    @GET("/comments/episodes/{episodeId}/cuts/{cutNumber}")
    fun getEpisodeCutComments(
        @Path("episodeId") episodeId: Long,
        @Path("cutNumber") cutNumber: Int
    ): ApiObservable<ResponseResult<CommentResponse>>

    /**
     * The URL already fixes category=COMMENT_EPISODE_CUT, and Retrofit appends the category
     * argument as another category parameter, so the request carries both values.
     */
    @GET("/comments/{commentId}?category=COMMENT_EPISODE_CUT")
    fun getCommentByCategory(
        @Path("commentId") commentId: Long,
        @Query("category") category: String
    ): ApiObservable<ResponseResult<CommentResponse.Content>>

    @GET("/comments/{commentId}")
    fun getComment(@Path("commentId") commentId: Long): ApiObservable<ResponseResult<CommentResponse.Content>>

    /**
     * Replies are paged by page number only, with no order parameter.
     */
    @GET("/comments/{commentId}/replies")
    fun getCommentReplies(
        @Path("commentId") commentId: Long,
        @Query("page") page: Int
    ): ApiObservable<ResponseResult<CommentResponse>>

    /**
     * Edits reuse CommentRequest and send it with PUT to the comment's path.
     */
    @ShowProgress
    @PUT("/comments/{commentId}")
    fun updateComment(
        @Path("commentId") commentId: Long,
        @Body request: CommentRequest
    ): ApiObservable<ResponseResult<EmptyResponse>>

    @ShowProgress
    @DELETE("/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: Long): ApiObservable<ResponseResult<EmptyResponse>>

    @GET("/comments/episodes/{episodeId}/preview")
    fun getCommentPreview(@Path("episodeId") episodeId: Long): ApiObservable<ResponseResult<CommentResponse>>

    /**
     * Like and unlike are two separate POST endpoints under users/likes rather than one toggle,
     * and neither is marked ShowProgress.
     */
    @POST("/users/likes/comments/{commentId}/like")
    fun likeComment(@Path("commentId") commentId: Long): ApiObservable<ResponseResult<EmptyResponse>>

    @POST("/users/likes/comments/{commentId}/unlike")
    fun unlikeComment(@Path("commentId") commentId: Long): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * Reporting sends a Version: 2 header, the only versioned call in this interface.
     */
    @Headers("Version: 2")
    @ShowProgress
    @POST("/policy/reports")
    fun reportContent(@Body request: ReportRequest): ApiObservable<ResponseResult<EmptyResponse>>

    @ShowProgress
    @POST("/users/blocks/contents")
    fun blockContent(@Body request: BlockContentRequest): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * Content blocks and user blocks post to sibling paths, each with its own request type.
     */
    @ShowProgress
    @POST("/users/blocks/users")
    fun blockUser(@Body request: BlockUserRequest): ApiObservable<ResponseResult<EmptyResponse>>
}
