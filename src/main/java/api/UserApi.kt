/*
 * Declares the Retrofit calls for user accounts: profile lookups, follow lists and actions,
 * agreements and marketing consents, alarm settings, episode reads and charges. Each emits one
 * ResponseResult through a Single. Many writes carry IgnoreServerError, several carry
 * ShowProgress, and getUserMyStrict carries ExpectedServerError naming USER_NOT_FOUND. Retrofit
 * passes these method annotations to call adapters, which is where they can take effect.
 */
package api

import app.progress.ShowProgress
import app.remote.ExpectedServerError
import app.remote.IgnoreServerError
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.AgreementMarketingPushRequest
import com.vellenor.data.remote.model.request.AlarmAgreeConfigRequest
import com.vellenor.data.remote.model.request.ChangeProfileRequest
import com.vellenor.data.remote.model.request.ReadEpisodeRequest
import com.vellenor.data.remote.model.request.UserAgreementRequest
import com.vellenor.data.remote.model.response.AgreementAlarmResponse
import com.vellenor.data.remote.model.response.AgreementMarketingEmailResponse
import com.vellenor.data.remote.model.response.ChargeEpisodeResponse
import com.vellenor.data.remote.model.response.CreatorResponse
import com.vellenor.data.remote.model.response.FollowListResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import com.vellenor.data.remote.model.response.MeResponse
import com.vellenor.data.remote.model.response.ProfileCharacterGroupResponse
import com.vellenor.data.remote.model.response.UserAgreementResponse
import com.vellenor.data.remote.model.response.UserMyResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("/users/config")
    fun getAlarmConfig(): Single<ResponseResult<AgreementAlarmResponse>>

    @POST("/users/episode-read")
    @IgnoreServerError
    fun markEpisodeRead(
        @Body body: ReadEpisodeRequest
    ): Single<ResponseResult<Unit>>

    @GET("/users/agreements")
    fun getUserAgreements(): Single<ResponseResult<UserAgreementResponse>>


    /**
     * Push consent agree and disagree both POST the same request type, while the email consent
     * pair below uses PUT with no body.
     */
    @POST("/users/agreements/marketing-push-notifications/agree")
    @IgnoreServerError
    fun agreeMarketingPush(
        @Body body: AgreementMarketingPushRequest
    ): Single<ResponseResult<Unit>>


    /**
     * Shares the /users/config path with getAlarmConfig: a PUT with a body sends the new settings,
     * while the GET reads them.
     */
    @PUT("/users/config")
    @IgnoreServerError
    fun updateAlarmConfig(
        @Body body: AlarmAgreeConfigRequest
    ): Single<ResponseResult<Unit>>


    /**
     * No body is sent, so the path alone says whether consent is given or withdrawn.
     */
    @PUT("/users/agreements/marketing-emails/disagree")
    @IgnoreServerError
    fun disagreeMarketingEmails(): Single<ResponseResult<Unit>>


    @PUT("/users/agreements/marketing-emails/agree")
    @IgnoreServerError
    fun agreeMarketingEmails(): Single<ResponseResult<Unit>>


    @POST("/users/agreements/marketing-push-notifications/disagree")
    @IgnoreServerError
    fun disagreeMarketingPush(
        @Body body: AgreementMarketingPushRequest
    ): Single<ResponseResult<Unit>>


    /**
     * Unlike the consent and config writes around it, this one carries no IgnoreServerError
     * marker.
     */
    @PUT("/users/agreements")
    fun updateUserAgreements(
        @Body body: UserAgreementRequest
    ): Single<ResponseResult<Unit>>


    @PUT("/users/profile")
    @ShowProgress
    fun updateProfile(
        @Body body: ChangeProfileRequest
    ): Single<ResponseResult<Unit>>


    @GET("/users/profiles/character-groups")
    fun getProfileCharacterGroups(): Single<ResponseResult<List<ProfileCharacterGroupResponse>>>


    @GET("/users/agreements/marketing-emails")
    fun getMarketingEmailAgreement(): Single<ResponseResult<AgreementMarketingEmailResponse>>


    /**
     * The username is placed into the path, and follow and unfollow differ only in the last path
     * segment.
     */
    @POST("/users/{username}/unfollow")
    @ShowProgress
    fun unfollowUser(
        @Path("username") userName: String
    ): Single<ResponseResult<Unit>>


    @POST("/users/{username}/follow")
    @ShowProgress
    fun followUser(
        @Path("username") userName: String
    ): Single<ResponseResult<Unit>>


    /**
     * Returns a ChargeEpisodeResponse rather than Unit, unlike the other writes here.
     */
    @POST("/users/episodes/{episodeId}/charge")
    @ShowProgress
    fun chargeEpisode(
        @Path("episodeId") episodeId: Long
    ): Single<ResponseResult<ChargeEpisodeResponse>>


    /**
     * Sends the same request as getUserMy; only the ExpectedServerError annotation naming
     * USER_NOT_FOUND sets it apart, so the two differ only in what a call adapter reading
     * annotations sees.
     */
    @GET("/users/{username}/my")
    @ExpectedServerError(error = VellenorServerError.USER_NOT_FOUND)
    fun getUserMyStrict(
        @Path("username") username: String
    ): Single<ResponseResult<UserMyResponse>>


    @GET("/users/me")
    fun getMe(): Single<ResponseResult<MeResponse>>


    @GET("/users/{username}/my")
    fun getUserMy(
        @Path("username") username: String
    ): Single<ResponseResult<UserMyResponse>>


    @GET("/users/recommended-creator")
    fun getRecommendedCreators(): Single<ResponseResult<List<CreatorResponse>>>


    /**
     * page is sent as a query parameter, and followers and followings share the FollowListResponse
     * type, differing only in the final path segment.
     */
    @GET("/users/{username}/follower")
    fun getFollowers(
        @Path("username") userName: String,
        @Query("page") page: Int
    ): Single<ResponseResult<FollowListResponse>>


    @GET("/users/{username}/following")
    fun getFollowings(
        @Path("username") userName: String,
        @Query("page") page: Int
    ): Single<ResponseResult<FollowListResponse>>
}
