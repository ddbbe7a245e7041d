/*
 * Serves user data by joining a remote source and a local store. Remote calls become Observables.
 * fetchMe and fetchProfileCharacterGroups also map their data into entities and save them through
 * the local store, and changeProfile chains into fetchMe so the saved signed-in user is refreshed
 * by that same route. Observable reads from the local store are delivered on the Android main
 * thread, while observeUser's Flow is passed through.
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
import app.extensions.mapResponseFlowOf
import app.extensions.subscribeBy
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import app.settings.UserLocalSource
import app.repository.UserDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class UserRepositoryImpl(
    private val userRemoteDataSource: UserDataSource,
    private val userLocalDataSource: UserLocalSource
) : UserRepository {
    override fun fetchMe(): Observable<ResponseResult<MeResponse>> {
        // User.SignedUser.of builds the entity from MeResponse; the Observable still emits the
        // MeResponse result.
        return userRemoteDataSource.getMe().mapResponseFlowOf {
            userLocalDataSource.saveSignedUser(User.SignedUser.of(it))
        }.toObservable()
    }

    override fun fetchUserProfile(
        username: String,
        showNetworkErrorView: Boolean
    ): Observable<ResponseResult<UserMyResponse>> {
        // true calls getUserProfile and false calls getUserInfo; both give the same UserMyResponse
        // type.
        val userProfile = if (showNetworkErrorView) {
            userRemoteDataSource.getUserProfile(username)
        } else {
            userRemoteDataSource.getUserInfo(username)
        }

        return userProfile.toObservable()
    }

    override fun fetchRecommendedCreators(): Observable<ResponseResult<List<CreatorResponse>>> {
        return userRemoteDataSource.getCreators().toObservable()
    }

    override fun fetchFollowers(
        page: Int,
        username: String
    ): Observable<ResponseResult<FollowListResponse>> {
        // Arguments are swapped into the remote order: fetchFollowers(2, "u1") calls
        // getFollowers("u1", 2).
        return userRemoteDataSource.getFollowers(username, page).toObservable()
    }

    override fun fetchFollowing(
        page: Int,
        username: String
    ): Observable<ResponseResult<FollowListResponse>> {
        // Same swap as in fetchFollowers: username goes first to the remote source.
        return userRemoteDataSource.getFollowings(username, page).toObservable()
    }

    override fun fetchProfileCharacterGroups(): Observable<ResponseResult<List<ProfileCharacterGroupResponse>>> {
        // mapTo keeps the server order, one ProfileCharacterGroup per response group; an empty
        // reply saves an empty ArrayList.
        return userRemoteDataSource.getProfileCharacterGroups().mapResponseFlowOf { profileCharacterGroups ->
            userLocalDataSource.saveProfileCharacterGroups(
                profileCharacterGroups.mapTo(ArrayList()) { group -> ProfileCharacterGroup.of(group) }
            )
        }.toObservable()
    }

    override fun uploadProfileImage(
        path: String
    ): Observable<ResponseResult<List<UserProfileImageUploadResponse>>> {
        return userRemoteDataSource.uploadProfileImage(path).toObservable()
    }

    /**
     * Reads the local store's signed-in subject, delivered on the main thread.
     */
    override fun observeCurrentUser(): Observable<User> = userLocalDataSource.getSignedInSubject().observeOn(AndroidSchedulers.mainThread())
    override fun hasCachedUser(): Boolean = userLocalDataSource.isLoggedIn()
    override fun observeProfileCharacterGroups(): Observable<List<ProfileCharacterGroup>> {
        return userLocalDataSource.getProfileCharacterGroups().observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeUser(): Flow<User?> = userLocalDataSource.getUserState()
    override fun observeSignedUser(): Observable<User.SignedUser> = userLocalDataSource.getUserFlow().observeOn(AndroidSchedulers.mainThread())

    override fun updateUserSettings(
        episodeId: Long,
        position: Long,
        titleId: Long,
        hasNextEpisode: Boolean
    ) {
        // subscribe() starts the request at once; neither the Disposable nor the outcome is kept,
        // so the caller neither waits for the request nor hears about it.
        userRemoteDataSource.readEpisode(
            episodeId,
            position,
            titleId,
            hasNextEpisode
        ).subscribe()
    }

    override fun clearUserCache() = userLocalDataSource.clear()

    override fun requestChargeEpisode(
        episodeId: Long
    ): Observable<ResponseResult<ChargeEpisodeResponse>> {
        return userRemoteDataSource.getChargedEpisode(episodeId).toObservable()
    }

    override fun requestFollow(username: String): Observable<ResponseResult<Unit>> {
        return userRemoteDataSource.followUser(username).toObservable()
    }

    override fun requestUnfollow(username: String): Observable<ResponseResult<Unit>> {
        return userRemoteDataSource.unfollowUser(username).toObservable()
    }

    // After a successful change the signed-in user is fetched again
    override fun changeProfile(
        userId: Long,
        nickname: String,
        profileImageUrl: String
    ): Observable<ResponseResult<Unit>> {
        // fetchMe is subscribed separately inside the block and not awaited. The returned
        // Observable emits the changeProfile result without waiting for fetchMe, whose own block
        // saves the refreshed user.
        return userRemoteDataSource.changeProfile(userId, nickname, profileImageUrl).mapResponseFlowOf {
            fetchMe().subscribeBy()
        }.toObservable()
    }
}
