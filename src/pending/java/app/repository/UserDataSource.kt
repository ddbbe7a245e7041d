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
import gu.o_2
import gv.n_2

/** User-related data source interface. */
interface UserDataSource {
    /** @See [UserApi.getProfileCharacterGroups] */
    fun getProfileCharacterGroups(): o_2<ResponseResult<List<ProfileCharacterGroupResponse>>>
    
    /** @See [FileApi.uploadProfileImage] */
    fun uploadProfileImage(path: String): o_2<ResponseResult<List<UserProfileImageUploadResponse>>>
    
    /** @See [UserApi.getMe] */
    fun getMe(): o_2<ResponseResult<MeResponse>>
    
    /** @See [UserApi.markEpisodeRead] */
    fun readEpisode(
        episodeId: Long,
        titleId: Long,
        activityId: Long,
        activated: Boolean
    ): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.chargeEpisode] */
    fun getChargedEpisode(episodeId: Long): o_2<ResponseResult<ChargeEpisodeResponse>>
    
    /** @See [UserApi.getUserMyStrict] */
    fun getUserProfile(username: String): o_2<ResponseResult<UserMyResponse>>
    
    /** @See [UserApi.getUserMy] */
    fun getUserInfo(username: String): o_2<ResponseResult<UserMyResponse>>
    
    /** @See [UserApi.getAlarmConfig] */
    fun getAlarmAgreement(): o_2<ResponseResult<AgreementAlarmResponse>>
    
    /** @See [UserApi.updateAlarmConfig] */
    fun updateAlarmAgreement(
        commentReply: Boolean,
        commentLike: Boolean,
        marketing24h: Boolean,
        ageUpdate: Boolean
    ): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.getMarketingEmailAgreement] */
    fun getMarketingEmailAgreement(): o_2<ResponseResult<AgreementMarketingEmailResponse>>
    
    /** @See [UserApi.agreeMarketingEmails], [UserApi.disagreeMarketingEmails] */
    fun updateMarketingEmail(agreed: Boolean): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.updateProfile] */
    fun changeProfile(characterId: Long, nickname: String, profileImageUrl: String): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.getUserAgreements] */
    fun getUserAgreement(): o_2<ResponseResult<UserAgreementResponse>>
    
    /** @See [UserApi.updateUserAgreements] */
    fun updateUserAgreement(agreed: Boolean): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.agreeMarketingPush], [UserApi.disagreeMarketingPush] */
    fun updateMarketingPush(agreed: Boolean): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.followUser] */
    fun followUser(username: String): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.unfollowUser] */
    fun unfollowUser(username: String): o_2<ResponseResult<n_2>>
    
    /** @See [UserApi.getFollowers] */
    fun getFollowers(username: String, page: Int): o_2<ResponseResult<FollowListResponse>>
    
    /** @See [UserApi.getFollowings] */
    fun getFollowings(username: String, page: Int): o_2<ResponseResult<FollowListResponse>>

    /** @See [UserApi.getRecommendedCreators] */
    fun getCreators(): o_2<ResponseResult<List<CreatorResponse>>>
}
