/*
 * Declares the Retrofit calls for posts: feeds, single posts, create, update and delete, likes,
 * blocks, reports, user search and image upload. Every method returns a Single that emits one
 * ResponseResult when subscribed, so no request is sent until a subscriber attaches. Every
 * mutating call, and the first tagged-post fetch, carries the ShowProgress marker, which Retrofit
 * hands to call adapters along with the method's other annotations.
 */
package api

import app.progress.ShowProgress
import com.vellenor.data.local.entity.ZenreRexFilter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.BlockContentRequest
import com.vellenor.data.remote.model.request.BlockUserRequest
import com.vellenor.data.remote.model.request.ReportRequest
import com.vellenor.data.remote.model.request.ZenreRexPostRegisterRequest
import com.vellenor.data.remote.model.response.ImageResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.UserResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PostApi {

    /**
     * Paged by index only, unlike the following feed, which also sends a timestamp.
     */
    @GET("/recommended-posts")
    fun getRecommendedPosts(
        @Query("page") page: Int
    ): Single<ResponseResult<ZenreRexResponse>>


    @GET("/posts/total-elements")
    fun getPostsTotalElements(
        @Query("username") username: String
    ): Single<ResponseResult<ZenreRexPostTotalElementsResponse>>


    /**
     * Liking and unliking are separate POST endpoints, and the id is placed into the path.
     */
    @POST("/users/likes/posts/{id}/like")
    @ShowProgress
    fun likePost(
        @Path("id") id : Long
    ) : Single<ResponseResult<Unit>>


    /**
     * Reuses the registration request body, but unlike registerPost it emits no response body,
     * only Unit.
     */
    @PUT("/posts/{id}")
    @ShowProgress
    fun updatePost(
        @Path("id") id: Long,
        @Body body: ZenreRexPostRegisterRequest
    ): Single<ResponseResult<Unit>>

    @POST("/users/blocks/users")
    @ShowProgress
    fun blockUser(
        @Body body: BlockUserRequest
    ): Single<ResponseResult<Unit>>

    @POST("/users/likes/posts/{id}/unlike")
    @ShowProgress
    fun unlikePost(
        @Path("id") id : Long
    ) : Single<ResponseResult<Unit>>


    /**
     * The offsetDateTime string is sent exactly as given, because no formatting is applied here,
     * so the caller must supply the format the server reads.
     */
    @GET("/following-posts")
    fun getFollowingPosts(
        @Query("page") page: Int,
        @Query("offsetDateTime") datetime: String
    ): Single<ResponseResult<ZenreRexResponse>>


    @GET("/posts/welcomes")
    fun getWelcomeMessages(): Single<ResponseResult<WelcomeMessageResponse>>


    @DELETE("/posts/{id}")
    @ShowProgress
    fun deletePost(
        @Path("id") id: Long
    ): Single<ResponseResult<Unit>>


    @POST("/posts")
    @ShowProgress
    fun registerPost(
        @Body body: ZenreRexPostRegisterRequest
    ): Single<ResponseResult<ZenreRexPostRegisterResponse>>


    /**
     * Emits the nested Post type directly rather than the whole feed response.
     */
    @GET("/posts/{id}")
    fun getPost(
        @Path("id") id: Long
    ): Single<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>>


    @GET("/users/search-follow")
    fun searchUsersToFollow(
        @Query("q") searchQuery: String,
        @Query("includeOfficial") isShowOfficial: Boolean,
        @Query("size") size: Int
    ): Single<ResponseResult<List<UserResponse>>>


    /**
     * A null tag or username leaves that query parameter out of the URL entirely, so either filter
     * can be dropped. order is turned into a string by the registered converters, or by toString()
     * if none of them handles it.
     */
    @GET("/posts")
    @ShowProgress
    fun getTaggedPosts(
        @Query("tag") tagId: String?,
        @Query("username") username: String?,
        @Query("page") page: Int,
        @Query("order") order: ZenreRexFilter,
        @Query("offsetDateTime") datetime: String
    ): Single<ResponseResult<ZenreRexResponse>>



    @POST("/policy/reports")
    @Headers("Version: 2")
    @ShowProgress
    fun reportContent(
        @Body body: ReportRequest
    ): Single<ResponseResult<Unit>>


    @POST("/users/blocks/contents")
    @ShowProgress
    fun blockContent(
        @Body body: BlockContentRequest
    ): Single<ResponseResult<Unit>>


    /**
     * Each element of images becomes its own part in a single multipart body, and targetPath is
     * sent in the query string rather than as a part.
     */
    @POST("/images/upload")
    @ShowProgress
    @Multipart
    fun uploadImages(
        @Part images: List<MultipartBody.Part>,
        @Query("targetPath") targetPath: String
    ): Single<ResponseResult<List<ImageResponse>>>

    /**
     * Same endpoint and query parameters as getTaggedPosts; the only difference is that this one
     * lacks the ShowProgress marker.
     */
    @GET("/posts")
    fun getTaggedPostsPaged(
        @Query("tag") tagId: String?,
        @Query("username") username: String?,
        @Query("page") page: Int,
        @Query("order") order: ZenreRexFilter,
        @Query("offsetDateTime") datetime: String
    ): Single<ResponseResult<ZenreRexResponse>>


}
