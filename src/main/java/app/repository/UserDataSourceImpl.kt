/*
 * Implements UserDataSource mostly by forwarding to UserApi; the profile image upload goes through
 * FileApi. A few methods shape their input first. Boolean choices pick between paired agree and
 * disagree endpoints. The marketing push calls attach the device id from UserEnvironmentSource.
 * The upload builds a multipart part from the entity found for a path. getMe checks TokenStore
 * before any request and answers locally when the access token is blank.
 */
package app.repository

import api.FileApi
import api.UserApi
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import com.vellenor.data.exception.VellenorException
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
import com.vellenor.data.remote.model.response.MeResponse
import com.vellenor.data.remote.model.response.ProfileCharacterGroupResponse
import com.vellenor.data.remote.model.response.UserAgreementResponse
import com.vellenor.data.remote.model.response.UserMyResponse
import com.vellenor.data.remote.model.response.UserProfileImageUploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody

/**
 * User-related data source implementation.
 */
class UserDataSourceImpl(
    private val deviceDataStore: UserEnvironmentSource,
    private val tokenStore: TokenStore,
    private val userService: UserApi,
    private val userUnAuthService: FileApi,
) : UserDataSource {
    override fun getMarketingEmailAgreement(): Single<ResponseResult<AgreementMarketingEmailResponse>> =
        userService.getMarketingEmailAgreement()
    
    /**
     * The flag is not sent; it selects the endpoint. true calls agreeMarketingEmails and false
     * calls disagreeMarketingEmails.
     */
    override fun updateMarketingEmail(agreed: Boolean): Single<ResponseResult<Unit>> =
        if (agreed) userService.agreeMarketingEmails() else userService.disagreeMarketingEmails()
    
    override fun getProfileCharacterGroups(): Single<ResponseResult<List<ProfileCharacterGroupResponse>>> =
        userService.getProfileCharacterGroups()
    
    override fun changeProfile(
        characterId: Long, nickname: String, profileImageUrl: String
    ): Single<ResponseResult<Unit>> =
        userService.updateProfile(
            ChangeProfileRequest(
                characterId, nickname, profileImageUrl
            )
        )
    
    override fun readEpisode(
        episodeId: Long,
        titleId: Long,
        activityId: Long,
        activated: Boolean
    ): Single<ResponseResult<Unit>> =
        userService.markEpisodeRead(ReadEpisodeRequest(episodeId, titleId, activityId, activated))
    
    /**
     * Only the last field carries the caller's choice and the first three are always false. For
     * example, agreed = true sends (false, false, false, true).
     */
    override fun updateUserAgreement(agreed: Boolean): Single<ResponseResult<Unit>> =
        userService.updateUserAgreements(UserAgreementRequest(terms = false, false, false, agreed))
    
    override fun uploadProfileImage(path: String): Single<ResponseResult<List<UserProfileImageUploadResponse>>> {
        // The found entity is used as the request body of the part and must expose a fileName.
        val body = deviceDataStore.findEntity(path)
        // Multipart form part named by the body's file name, as uploadImages builds its parts
        val item = MultipartBody.Part.createFormData("file", body.fileName, body)
        // The second argument is the fixed literal "profile" on every upload.
        return userUnAuthService.uploadProfileImage(item, "profile")
    }
    
    /**
     * Each flag fills a field with a different name: commentReply goes to number, commentLike to
     * title, marketing24h to comment and ageUpdate to post. Changing this mapping changes which
     * field each flag fills.
     */
    override fun updateAlarmAgreement(
        commentReply: Boolean,
        commentLike: Boolean,
        marketing24h: Boolean,
        ageUpdate: Boolean
    ): Single<ResponseResult<Unit>> =
        userService.updateAlarmConfig(
            AlarmAgreeConfigRequest(
                number = commentReply,
                title = commentLike,
                comment = marketing24h,
                post = ageUpdate
            )
        )
    
    override fun getAlarmAgreement(): Single<ResponseResult<AgreementAlarmResponse>> =
        userService.getAlarmConfig()
    
    /**
     * Both branches build the same request from the device id read at call time; only the endpoint
     * depends on agreed.
     */
    override fun updateMarketingPush(agreed: Boolean): Single<ResponseResult<Unit>> =
        if (agreed) {
            userService.agreeMarketingPush(AgreementMarketingPushRequest(deviceDataStore.getDeviceId()))
        } else {
            userService.disagreeMarketingPush(
                AgreementMarketingPushRequest(
                    deviceDataStore.getDeviceId()
                )
            )
        }
    
    override fun getUserAgreement(): Single<ResponseResult<UserAgreementResponse>> =
        userService.getUserAgreements()
    
    /**
     * Uses getUserMyStrict, while getUserInfo below uses getUserMy for the same username argument.
     */
    override fun getUserProfile(username: String): Single<ResponseResult<UserMyResponse>> =
        userService.getUserMyStrict(username)
    
    override fun getChargedEpisode(episodeId: Long): Single<ResponseResult<ChargeEpisodeResponse>> =
        userService.chargeEpisode(episodeId)
    
    override fun getMe(): Single<ResponseResult<MeResponse>> {
        // Blank covers both an empty token and one made only of whitespace.
        if (tokenStore.accessToken.isBlank()) {
            // Returns a NonTransientError inside an already-completed Single instead of throwing.
            // Subscribers handle it through the usual ResponseResult error branch, and no request
            // is made.
            return Single.just<ResponseResult<MeResponse>>(ResponseResult.Error.NonTransientError(VellenorException("accessToken is empty")))
        }
        
        return userService.getMe()
    }
    
    override fun getUserInfo(username: String): Single<ResponseResult<UserMyResponse>> =
        userService.getUserMy(username)
    
    override fun followUser(username: String): Single<ResponseResult<Unit>> =
        userService.followUser(username)
    
    override fun unfollowUser(username: String): Single<ResponseResult<Unit>> =
        userService.unfollowUser(username)
    
    /**
     * page is forwarded unchanged with no range check; getFollowings below does the same.
     */
    override fun getFollowers(username: String, page: Int): Single<ResponseResult<FollowListResponse>> =
        userService.getFollowers(username, page)
    
    override fun getFollowings(username: String, page: Int): Single<ResponseResult<FollowListResponse>> =
        userService.getFollowings(username, page)

    /**
     * The interface names this getCreators; it calls getRecommendedCreators.
     */
    override fun getCreators(): Single<ResponseResult<List<CreatorResponse>>> = userService.getRecommendedCreators()
}
