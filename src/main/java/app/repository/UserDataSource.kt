package app.repository

import com.vellenor.data.remote.model.ResponseResult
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

/** User-related data source interface. */
interface UserDataSource {
    /** @See [UserApi.getProfileCharacterGroups] */
    fun getProfileCharacterGroups(): Single<ResponseResult<List<ProfileCharacterGroupResponse>>>
    
    /** @See [FileApi.uploadProfileImage] */
    fun uploadProfileImage(path: String): Single<ResponseResult<List<UserProfileImageUploadResponse>>>
    
    /** @See [UserApi.getMe] */
    fun getMe(): Single<ResponseResult<MeResponse>>
    
    /** @See [UserApi.markEpisodeRead] */
    fun readEpisode(
        episodeId: Long,
        titleId: Long,
        activityId: Long,
        activated: Boolean
    ): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.chargeEpisode] */
    fun getChargedEpisode(episodeId: Long): Single<ResponseResult<ChargeEpisodeResponse>>
    
    /** @See [UserApi.getUserMyStrict] */
    fun getUserProfile(username: String): Single<ResponseResult<UserMyResponse>>
    
    /** @See [UserApi.getUserMy] */
    fun getUserInfo(username: String): Single<ResponseResult<UserMyResponse>>
    
    /** @See [UserApi.getAlarmConfig] */
    fun getAlarmAgreement(): Single<ResponseResult<AgreementAlarmResponse>>
    
    /** @See [UserApi.updateAlarmConfig] */
    fun updateAlarmAgreement(
        commentReply: Boolean,
        commentLike: Boolean,
        marketing24h: Boolean,
        ageUpdate: Boolean
    ): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.getMarketingEmailAgreement] */
    fun getMarketingEmailAgreement(): Single<ResponseResult<AgreementMarketingEmailResponse>>
    
    /** @See [UserApi.agreeMarketingEmails], [UserApi.disagreeMarketingEmails] */
    fun updateMarketingEmail(agreed: Boolean): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.updateProfile] */
    fun changeProfile(characterId: Long, nickname: String, profileImageUrl: String): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.getUserAgreements] */
    fun getUserAgreement(): Single<ResponseResult<UserAgreementResponse>>
    
    /** @See [UserApi.updateUserAgreements] */
    fun updateUserAgreement(agreed: Boolean): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.agreeMarketingPush], [UserApi.disagreeMarketingPush] */
    fun updateMarketingPush(agreed: Boolean): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.followUser] */
    fun followUser(username: String): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.unfollowUser] */
    fun unfollowUser(username: String): Single<ResponseResult<Unit>>
    
    /** @See [UserApi.getFollowers] */
    fun getFollowers(username: String, page: Int): Single<ResponseResult<FollowListResponse>>
    
    /** @See [UserApi.getFollowings] */
    fun getFollowings(username: String, page: Int): Single<ResponseResult<FollowListResponse>>

    /** @See [UserApi.getRecommendedCreators] */
    fun getCreators(): Single<ResponseResult<List<CreatorResponse>>>
}
