/*
 * Keeps the current user in memory for the rest of the app, fed from the user table in Room. On
 * construction it subscribes to the stored user stream and pushes each signed-in user's identity
 * to Braze, the analytics tracker, AppsFlyer and Crashlytics. It then publishes that user through
 * userRelay and, a moment later on an IO coroutine, through userLiveData. clear() wipes
 * user-linked tables, blanks the tokens and publishes a not-signed-in user. Login status is read
 * from the stored access token, not from either stream.
 */
package app.settings

import app.analytics4.AnalyticsTracker
import app.analytics4.AppsFlyerStore
import app.analytics4.BrazeStore
import app.analytics4.TokenStore
import app.database.migration.runTransaction
import app.extensions.subscribeBy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.ProfileCharacterGroup
import com.vellenor.data.local.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers

class UserLocalDataSourceImpl(
    appboyStore: BrazeStore,
    compositeDisposable: CompositeDisposable,
    amplitudeStore: AnalyticsTracker,
    appsFlyerStore: AppsFlyerStore,
    private val roomDatabase: VellenorRoomDatabase,
    private val tokenStore: TokenStore
) : UserLocalSource {
    /**
     * Starts as NoneSignedUser so a subscriber gets a value at once, before the database emits. It
     * is exposed as the relay itself, so outside code can push users too.
     */
    private val userRelay: BehaviorRelay<User> = BehaviorRelay.createDefault(User.NoneSignedUser())
    /**
     * Mirrors userRelay for coroutine readers; it is public and returned as the mutable type, so
     * holders may set it as well.
     */
    val userLiveData: MutableStateFlow<User> = MutableStateFlow(User.NoneSignedUser())

    /**
     * The subscription lives in the passed-in CompositeDisposable and ends only when its owner
     * disposes it; trackSignUp runs on every emission, not only on a first one.
     */
    init {
        // Every stored signed-in user is reported to the analytics and crash tools, then published
        compositeDisposable.add((roomDatabase.userDao()
            .fetchData() as Observable<User.SignedUser>)
            .subscribeBy(onNext = {
                appboyStore.changeUser(it.username)
                appboyStore.setStringUserAttribute("nickname", it.profile.nickname)

                amplitudeStore.trackSignUp(it.username, it.official)

                appsFlyerStore.setCustomerUserId2(it.username)

                FirebaseCrashlytics.getInstance().setUserId(it.username)
                FirebaseCrashlytics.getInstance().setCustomKey("nickname", it.profile.nickname)

                userRelay.accept(it)

                CoroutineScope(Dispatchers.IO).launch {
                    // Set from a fresh IO coroutine tied to no owning scope, so this flow changes
                    // after userRelay and readers may briefly see the previous user.
                    userLiveData.value = it
                }
            }))
    }

    /**
     * Clears the user and the liked interviews, liked episodes, pick titles and pick title details
     * in one block for runTransaction, then resets tokens and both user streams in that order.
     */
    override fun clear() {
        runTransaction {
            (roomDatabase.userDao()::clearData)()
            (roomDatabase.likeInterviewDao()::clearLikeInterviews)()
            (roomDatabase.likeEpisodeDao()::clearLikeEpisodes)()
            (roomDatabase.pickTitleDao()::clearPickTitles)()
            (roomDatabase.pickTitleDetailDao()::clearData)()
        }
        // An empty access token is blank, so isLoggedIn returns false from here on.
        tokenStore.saveTokens("", "")
        userRelay.accept(User.NoneSignedUser())

        CoroutineScope(Dispatchers.IO).launch {
            userLiveData.value = User.NoneSignedUser()
        }
    }

    /**
     * Drops NoneSignedUser values, so a new subscriber waits for a signed user and sign-out after
     * clear() shows up only on the relay or the state flow.
     */
    override fun getUserFlow(): Observable<User.SignedUser> = userRelay.ofType(User.SignedUser::class.java)

    override fun getUserState(): MutableStateFlow<User> = userLiveData

    /**
     * Returns the relay itself, not a read-only view.
     */
    override fun getSignedInSubject(): BehaviorRelay<User> = userRelay

    /**
     * A token of only spaces also counts as signed out; the streams are not consulted, so this can
     * disagree with them until the database emits.
     */
    override fun isLoggedIn(): Boolean = !tokenStore.accessToken.isBlank()

    override fun getProfileCharacterGroups(): Observable<List<ProfileCharacterGroup>> = roomDatabase.profileCharacterGroupDao().observeGroups() as Observable<List<ProfileCharacterGroup>>

    override fun saveSignedUser(signedUser: User.SignedUser) {
        runTransaction {
            (roomDatabase.userDao()::insert)(signedUser)
        }
    }

    override fun saveProfileCharacterGroups(profileCharacterGroups: ArrayList<ProfileCharacterGroup>) {
        runTransaction {
            (roomDatabase.profileCharacterGroupDao()::insertAll)(profileCharacterGroups)
        }
    }
}
