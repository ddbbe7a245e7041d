/*
 * Declares user and profile access. Fetch and request methods return server replies as Observables
 * of ResponseResult, and observe methods stream the cached user and the profile character groups.
 * A few plain methods check or clear local state. updateUserSettings returns nothing, so callers
 * get no result from it.
 */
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
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun fetchMe(): Observable<ResponseResult<MeResponse>>
    /**
     * showNetworkErrorView selects which of two remote calls the implementation makes, not just
     * how errors are shown.
     */
    fun fetchUserProfile(
        username: String,
        showNetworkErrorView: Boolean
    ): Observable<ResponseResult<UserMyResponse>>

    fun fetchRecommendedCreators(): Observable<ResponseResult<List<CreatorResponse>>>
    /**
     * page comes before username here; the implementation passes them to the remote source the
     * other way round.
     */
    fun fetchFollowers(page: Int, username: String): Observable<ResponseResult<FollowListResponse>>
    fun fetchFollowing(page: Int, username: String): Observable<ResponseResult<FollowListResponse>>
    fun fetchProfileCharacterGroups(): Observable<ResponseResult<List<ProfileCharacterGroupResponse>>>
    fun uploadProfileImage(path: String): Observable<ResponseResult<List<UserProfileImageUploadResponse>>>

    fun observeCurrentUser(): Observable<User>
    fun hasCachedUser(): Boolean
    /**
     * By default, being signed in means only that a cached user exists; no server check is made.
     */
    fun isSignedIn(): Boolean = hasCachedUser()
    fun observeProfileCharacterGroups(): Observable<List<ProfileCharacterGroup>>
    /**
     * observeUser is a Flow that can emit null, while observeSignedUser is an Observable of
     * SignedUser values only.
     */
    fun observeUser(): Flow<User?>
    fun observeSignedUser(): Observable<User.SignedUser>

    fun updateUserSettings(
        episodeId: Long,
        position: Long,
        titleId: Long,
        hasNextEpisode: Boolean
    )

    /**
     * The viewer's read report (POST /users/episode-read): endRead false as the episode opens, true
     * once it is read to its end. The four values go on in this order, the order of
     * ReadEpisodeRequest's fields.
     */
    fun updateReadEpisode(titleId: Long, episodeId: Long, episodeNumber: Long, endRead: Boolean) =
        updateUserSettings(titleId, episodeId, episodeNumber, endRead)

    fun clearUserCache()
    fun requestChargeEpisode(episodeId: Long): Observable<ResponseResult<ChargeEpisodeResponse>>
    fun requestFollow(username: String): Observable<ResponseResult<Unit>>
    fun requestUnfollow(username: String): Observable<ResponseResult<Unit>>

    fun changeProfile(userId: Long, nickname: String, profileImageUrl: String): Observable<ResponseResult<Unit>>
}
