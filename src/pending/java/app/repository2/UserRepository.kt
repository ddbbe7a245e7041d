package app.repository2

import com.vellenor.data.local.entity.ProfileCharacterGroup
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeEpisodeResponse
import com.vellenor.data.remote.model.response.CreatorResponse
import com.vellenor.data.remote.model.response.FollowListResponse
import com.vellenor.data.remote.model.response.MeResponse
import com.vellenor.data.remote.model.response.ProfileCharacterGroupResponse
import com.vellenor.data.remote.model.response.UserMyResponse
import com.vellenor.data.remote.model.response.UserProfileImageUploadResponse
import gu.j_2
import jw.c_2

interface UserRepository {
    fun fetchMe(): j_2<ResponseResult<MeResponse>>
    /**
     * showNetworkErrorView picks which remote call is made, not only how errors are shown.
     */
    fun fetchUserProfile(
        username: String,
        showNetworkErrorView: Boolean
    ): j_2<ResponseResult<UserMyResponse>>

    fun fetchRecommendedCreators(): j_2<ResponseResult<List<CreatorResponse>>>
    /**
     * page comes before username here, while the data source takes username first.
     */
    fun fetchFollowers(page: Int, username: String): j_2<ResponseResult<FollowListResponse>>
    fun fetchFollowing(page: Int, username: String): j_2<ResponseResult<FollowListResponse>>
    fun fetchProfileCharacterGroups(): j_2<ResponseResult<List<ProfileCharacterGroupResponse>>>
    fun uploadProfileImage(path: String): j_2<ResponseResult<List<UserProfileImageUploadResponse>>>

    fun observeCurrentUser(): j_2<User>
    /**
     * Synchronous check of the local login state; no network call.
     */
    fun hasCachedUser(): Boolean
    fun observeProfileCharacterGroups(): j_2<List<ProfileCharacterGroup>>
    /**
     * May emit null when no user is cached, unlike observeSignedUser.
     */
    fun observeUser(): c_2<User?>
    fun observeSignedUser(): j_2<User.SignedUser>

    /**
     * Reports an episode read to the remote source; nothing is returned to the caller.
     */
    fun updateUserSettings(
        episodeId: Long,
        position: Long,
        titleId: Long,
        hasNextEpisode: Boolean
    )

    fun clearUserCache()
    fun requestChargeEpisode(episodeId: Long): j_2<ResponseResult<ChargeEpisodeResponse>>
    fun requestFollow(username: String): j_2<ResponseResult<Unit>>
    fun requestUnfollow(username: String): j_2<ResponseResult<Unit>>

    fun changeProfile(userId: Long, nickname: String, profileImageUrl: String): j_2<ResponseResult<Unit>>
}
