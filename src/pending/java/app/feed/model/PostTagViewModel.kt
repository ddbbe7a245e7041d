package app.feed.model

import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.R
import com.vellenor.data.local.entity.PostTagSearchHistory
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.response.VellenorServerError
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload
import app.zenrerex.PostSort
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.resources.ResourcesProvider
import app.extensions.filterError
import app.extensions.filterErrorIn
import app.extensions.filterSuccess
import app.extensions.latestFrom
import app.extensions.pairwise
import app.extensions.throttleClick
import app.extensions.toLatestValue
import app.extensions.withLatest
import app.extensions.withLatestValue
import app.nav.Effect
import app.nav.Navigation
import app.nav.Screen
import rr.LiveEvent
import app.repository2.ConfigRepository
import app.repository2.PostTagRepository
import app.repository2.ZenreRexRepository
import app.repository2.UserRepository
import app.analytics.events.ClickLog
import app.analytics.events.EventLog
import app.analytics.events.FollowLog
import app.analytics.events.ScreenViewLog
import network2.NetworkConnectDetector
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PostTagViewModel(
    val userRepository: UserRepository,
    val zenreRexRepository: ZenreRexRepository,
    val postTagRepository: PostTagRepository,
    val resourcesProvider: ResourcesProvider,
    val networkConnectDetector: NetworkConnectDetector,
    val configRepository: ConfigRepository,
) : PostListEventBase() {
    /**
     * Gates LoadPosts for pages after 0. It is written from each response and cleared on reset.
     */
    var hasNext = false

    val loadingRelay = MutableLiveData<PostTagUiState.WelcomeMessage>()

    val zenreRexStateRelay = MutableLiveData<PostTagUiState.UserInfo>()

    val zenreRexListRelay = MutableLiveData<PostTagUiState.PostList>()

    /**
     * Starts with both popular and following-only off.
     */
    val filterStateRelay = MutableLiveData<PostTagUiState.Filter>().apply {
        j(PostTagUiState.Filter(false, false))
    }

    val tagInfoRelay = MutableLiveData<PostTagUiState.RecentTags>()

    val updateEventRelay = LiveEvent<Unit>()
    val reloadEventRelay = LiveEvent<Unit>()

    val followStateRelay = MutableLiveData<PostTagUiState.FollowPanel>().apply {
        j(PostTagUiState.FollowPanel(false))
    }

    val errorMessageRelay = MutableLiveData<PostTagUiState.NetworkError>()

    val profileStateRelay = MutableLiveData<PostTagUiState.SearchPanel>().apply {
        j(PostTagUiState.SearchPanel(false))
    }

    val sectionRelay = LiveEvent<Unit>()

    val userNicknameRelay = MutableLiveData<PostTagUiState.Header>()

    val deletePostRelay = LiveEvent<PostTagUiState.PostDetail>()

    val postTotalRelay = MutableLiveData<PostTagUiState.PostTotalCount>()

    val navigationRelay = LiveEvent<Navigation.Search>()
    val navigationRelay2 = LiveEvent<Navigation.Guide>()
    val navigationRelay3 = LiveEvent<Navigation.MyProfile>()
    val navigationRelay4 = LiveEvent<Navigation.PostWrite>()
    val navigationRelay5 = LiveEvent<Navigation.SignIn>()

    val userMyRelay = MutableLiveData<PostTagUiState.UserSection>()

    val pinnedPostRelay = MutableLiveData<PostTagUiState.Nickname>()

    val navigationRelay6 = LiveEvent<Navigation.FollowList>()

    val floatingButtonRelay = MutableLiveData<PostTagUiState.ZenreRexScreen>()

    val postListRelay = BehaviorRelay.create<List<FeedItem>>()
    val recommendPagingRelay = BehaviorRelay.create<PostTagUiState.RecommendPaging>()

    /**
     * Paging cursor sent with each fetch. It starts at the current time, goes back to the current
     * time on reset, and otherwise takes the offset from the last response.
     */
    var lastOffsetDateTime: String = ZonedDateTime.now().toString()

    /**
     * OpenScreen requests count only while signed in, and only for PostWrite screens.
     */
    val writeScreenRequests = screenStream
        .ofType(PostTagEvent.OpenScreen::class.java)
        .filter { userRepository.isSignedIn() }
        .map { it.screen }
        .ofType(Screen.PostWrite::class.java)

    val writeClicksWhenSignedOut: Observable<Screen.PostWrite>

    val writeClicksWhenSignedIn: Observable<Screen.PostWrite>

    init {
        val writePostScreens = screenStream
            .ofType(PostTagEvent.ClickWritePost::class.java)
            .map {
                // Each write-post click kind maps to exactly one editor type. Sign-in state is
                // checked when the click arrives.
                val type = when (it) {
                    is PostTagEvent.ClickWritePost.Text -> Screen.PostWrite.Type.TEXT
                    is PostTagEvent.ClickWritePost.Image -> Screen.PostWrite.Type.IMAGE
                    is PostTagEvent.ClickWritePost.Camera -> Screen.PostWrite.Type.CAMERA
                }
                Screen.PostWrite(type)
            }
        writeClicksWhenSignedOut = writePostScreens.filter { !userRepository.isSignedIn() }
        writeClicksWhenSignedIn = writePostScreens.filter { userRepository.isSignedIn() }
    }

    val followClicksWhenSignedOut: Observable<Screen.Home.ZenreRex.User>

    val followClicksWhenSignedIn: Observable<PostTagEvent.ClickFollow>

    init {
        val followClicks = screenStream
            .ofType(PostTagEvent.ClickFollow::class.java)
            .throttleClick()
        // A signed-out follow click carries the current User screen into the sign-in navigation.
        followClicksWhenSignedOut = followClicks
            .withLatestFrom(screenRelay.ofType(Screen.Home.ZenreRex.User::class.java))
            .map { (_, screen) -> screen }
            .filter { !userRepository.isSignedIn() }
        followClicksWhenSignedIn = followClicks.filter { userRepository.isSignedIn() }
    }

    val userMyResult = screenRelay
        .ofType(Screen.Home.ZenreRex.User::class.java)
        .switchMap { userRepository.getUserMy(it.username, false) }
        .share()

    val userMy = userMyResult
        .filterSuccess()
        .share()

    /**
     * A USER_NOT_FOUND error becomes an empty nickname, which the header treats as hidden.
     */
    val nickname: Observable<String> = Observable.merge(
        userMy.map { it.profile.nickname },
        userMyResult
            .filterError(VellenorServerError.USER_NOT_FOUND)
            .map { FeedItem.UserNotFound }
            .map { "" }
    )

    /**
     * switchMap drops the pending result of an earlier click when a new follow click arrives.
     */
    val followResult = followClicksWhenSignedIn
        .switchMap {
            if (it.follow) {
                userRepository.follow(it.username)
            } else {
                userRepository.unfollow(it.username)
            }
        }.share()

    val myProfileClicksWhenSignedIn = screenStream
        .ofType(PostTagEvent.ClickMyProfile::class.java)
        .filter { userRepository.isSignedIn() }

    val myProfileClicksWhenSignedOut = screenStream
        .ofType(PostTagEvent.ClickMyProfile::class.java)
        .map { Screen.Home.ZenreRex.Main }
        .filter { !userRepository.isSignedIn() }

    val welcomeMessage = Observable.mergeArray<Any>(
        ru.j0_2(screenRelay.ofType(Screen.Home.ZenreRex.Main::class.java)),
        screenStream.ofType(PostTagEvent.LoadPosts::class.java),
        signInOutItems(),
    ).latestFrom(screenRelay)
        .filter { it is Screen.Home.ZenreRex.Main }
        .switchMap { zenreRexRepository.requestFetchWelcomeMessage() }
        .filterSuccess()
        .map { it.message }

    val currentUser: Observable<User> = Observable.merge<Any>(
        ru.j0_2(screenRelay.ofType(Screen::class.java)),
        signInOutItems()
    ).switchMap { userRepository.getUser() }

    val followButtonClicks = screenStream
        .ofType(PostTagEvent.ClickFollowButton::class.java)
        .throttleClick()

    val followerClicks = screenStream
        .ofType(PostTagEvent.ClickFollowers::class.java)
        .throttleClick()

    val followingClicks = screenStream
        .ofType(PostTagEvent.ClickFollowings::class.java)
        .throttleClick()

    /**
     * Reads the current filter and flips one flag. For example, Filter(false, true) becomes
     * Filter(true, true).
     */
    val popularToggles = screenStream
        .ofType(PostTagEvent.TogglePopular::class.java)
        .throttleClick()
        .toLatestValue(filterStateRelay)
        .map { PostTagUiState.Filter(!it.isPopular, it.isFollowingOnly) }
        .share()

    val followingOnlyToggles = screenStream
        .ofType(PostTagEvent.ToggleFollowingOnly::class.java)
        .throttleClick()
        .toLatestValue(filterStateRelay)
        .map { PostTagUiState.Filter(it.isPopular, !it.isFollowingOnly) }
        .share()

    /**
     * When signed out, a following-only toggle does not change the filter. It opens sign-in with
     * the current Main screen instead.
     */
    val followingOnlyWhenSignedOut = followingOnlyToggles
        .withLatestFrom(screenRelay.ofType(Screen.Home.ZenreRex.Main::class.java))
        .map { (_, screen) -> screen }
        .filter { !userRepository.isSignedIn() }

    val followingOnlyWhenSignedIn = followingOnlyToggles
        .filter { userRepository.isSignedIn() }

    val recentPostTagsSubject = Observable.mergeArray<Screen>(
        ru.j0_2(screenRelay.ofType(Screen.Home.ZenreRex.Main::class.java)),
        screenStream
            .ofType(PostTagEvent.LoadPosts::class.java)
            .latestFrom(screenRelay)
            .filter { it is Screen.Home.ZenreRex.Main },
    ).switchMap {
        zenreRexRepository.requestFetchRecentPostTagsSubject()
    }
        .filterSuccess()
        .map { it.subject }

    val postTagSearchHistories: Observable<List<PostTagSearchHistory>> = screenRelay
        .ofType(Screen.Home.ZenreRex.Main::class.java)
        .switchMap {
            postTagRepository.getPostTagSearchHistories()
        }

    /**
     * While offline, a filter change becomes a network error state and a toast instead of a
     * reload.
     */
    val offlineFilterChanges = screenStream
        .ofType(PostTagEvent.ChangeFilter::class.java)
        .filter { !networkConnectDetector.isConnected() }

    override fun onBind() {
        super.onBind()

        bind(
            Observable.d(currentUser, welcomeMessage) { user, message -> user to message }
                .map { (user, message) -> PostTagUiState.WelcomeMessage(user, message) },
            loadingRelay
        )

        bind(
            currentUser
                .map { it to userRepository.isSignedIn() }
                .map { (user, signedIn) -> PostTagUiState.UserInfo(user, signedIn) },
            zenreRexStateRelay
        )

        bind(
            postListRelay
                .switchMap { Observable.just(it) }
                .map { PostTagUiState.PostList(it, hasNext) },
            zenreRexListRelay
        )

        // Following-only changes reach the filter state only when signed in. Filter changes made
        // while offline never arrive here.
        bind(
            Observable.mergeArray(
                popularToggles,
                followingOnlyWhenSignedIn,
                filterChanges().map { (_, filterState) -> filterState },
            ),
            filterStateRelay
        )

        bind(
            Observable.d(recentPostTagsSubject, postTagSearchHistories) { subject, histories -> subject to histories }
                .map { (subject, histories) -> PostTagUiState.RecentTags(subject, histories) },
            tagInfoRelay
        )

        val updatePostItems = Observable.mergeArray<Any>(
            ru.j0_2(screenRelay.ofType(Screen.Home.ZenreRex::class.java))
                .filter { it is Screen.Home.ZenreRex.Main }
                .map { Unit },
            ru.j0_2(screenRelay.ofType(Screen.Home.Feed::class.java))
                .map { Unit },
            screenStream
                .ofType(PostTagEvent.LoadPosts::class.java)
                .filter { it.page == 0 || hasNext }
                .withLatestValue(filterStateRelay)
                .map { (_, filterState) -> filterState },
            screenStream
                .ofType(PostTagEvent.LoadMore::class.java)
                .withLatestValue(filterStateRelay)
                .map { (event, _) -> event.sort }
                .filter { it == PostSort.RECENT },
            Observable.mergeArray(
                popularToggles,
                followingOnlyWhenSignedIn
            ).map { Unit },
            signInOutItems()
                .filter { it.sort == PostSort.RECENT },
            filterChanges()
                .filter { (sort, _) -> sort == PostSort.RECENT },
        ).withLatestFrom(screenRelay, currentUser)
            .g { (trigger, screen, user) ->
                // 추가 로드가 아니면 목록을 초기화한 뒤 다시 조회
                if (trigger !is PostSort) resetTagTalks()
                // The reset in the line above must run first, because this fetch reads
                // lastOffsetDateTime and the reset has just set it to the current time.
                zenreRexRepository.fetchTagTalks(screen, user, lastOffsetDateTime)
                    .filterSuccess()
                    .doOnNext { handleZenreRexResponse(it) }
            }

        // Unlike the recent chain, this fetch uses only the cursor, not the screen or the user.
        val updateRecommendItems = Observable.mergeArray<Any>(
            ru.j0_2(screenRelay.ofType(Screen.Home.ZenreRex.Recommend::class.java))
                .map { Unit },
            screenStream
                .ofType(PostTagEvent.LoadPosts::class.java)
                .filter { it.page == 0 || hasNext }
                .map { it.page },
            screenStream
                .ofType(PostTagEvent.LoadMore::class.java)
                .withLatestValue(filterStateRelay)
                .map { (event, _) -> event.sort }
                .filter { it == PostSort.RECOMMEND },
            signInOutItems()
                .filter { it.sort == PostSort.RECOMMEND },
            filterChanges()
                .filter { (sort, _) -> sort == PostSort.RECOMMEND },
        ).g { trigger ->
            if (trigger !is PostSort) resetTagTalks()
            zenreRexRepository.fetchRecommendTagTalks(lastOffsetDateTime)
                .filterSuccess()
                .doOnNext { handleZenreRexResponse(it) }
        }

        // Deleting the post list or creating a post resets the list without fetching. Every reset
        // and every fetched page fires one update event.
        bind(
            Observable.mergeArray<Any>(
                updatePostItems,
                updateRecommendItems,
                screenStream
                    .ofType(PostTagEvent.DeletePostList::class.java)
                    .map { resetTagTalks() },
                screenStream
                    .ofType(PostTagEvent.PostCreated::class.java)
                    .map { resetTagTalks() },
            ).map { Unit },
            updateEventRelay
        )

        bind(
            Observable.mergeArray<Any>(
                screenStream.ofType(PostTagEvent.ScrollToTop::class.java),
                screenStream.ofType(PostTagEvent.TogglePopular::class.java),
                screenStream.ofType(PostTagEvent.ToggleFollowingOnly::class.java),
                followButtonClicks,
            ).map { Unit },
            reloadEventRelay
        )

        // The follow panel opens only when search is clicked from TagList. A user profile emission
        // closes it.
        bind(
            Observable.mergeArray(
                screenStream
                    .ofType(PostTagEvent.ClickSearch::class.java)
                    .withLatest(
                        Observable.mergeArray<Screen>(
                            screenRelay.ofType(Screen.Home.ZenreRex.Main::class.java),
                            screenRelay.ofType(Screen.Home.ZenreRex.TagList::class.java),
                        )
                    )
                    .map { (_, screen) -> screen is Screen.Home.ZenreRex.TagList },
                user()
                    .map { false },
            ).map { PostTagUiState.FollowPanel(it) },
            followStateRelay
        )

        bind(
            screenStream
                .ofType(PostTagEvent.ClickSearch::class.java)
                .map { PostTagUiState.SearchPanel(true) },
            profileStateRelay
        )

        bind(offlineFilterChanges.map { PostTagUiState.NetworkError(true) }, errorMessageRelay)

        // The position indexes the items of the last emitted PostList. Placeholder rows produce no
        // detail.
        bind(
            screenStream
                .ofType(PostTagEvent.SelectPost::class.java)
                .withLatestValue(zenreRexListRelay)
                .map { (event, state) -> state.items[event.position] }
                .ofType(FeedItem.PostEntry::class.java)
                .map { it to userRepository.isSignedIn() }
                .share()
                .map { (post, signedIn) -> PostTagUiState.PostDetail(post, signedIn) },
            deletePostRelay
        )

        bind(
            screenStream
                .ofType(PostTagEvent.ClickGuide::class.java)
                .map { it is PostTagEvent.ClickGuide.Primary }
                .map { if (it) resetTagTalks() },
            sectionRelay
        )

        // Header visibility depends on the screen. TagList hides it. User shows it only with a
        // non-empty nickname. Feed shows it only for a signed user. Main always shows it.
        bind(
            Observable.p(
                screenRelay
                    .ofType(Screen.Home.ZenreRex.TagList::class.java)
                    .map { false },
                screenRelay
                    .ofType(Screen.Home.ZenreRex.User::class.java)
                    .switchMap { nickname }
                    .map { it.isNotEmpty() },
                screenRelay
                    .ofType(Screen.Home.Feed::class.java)
                    .switchMap { currentUser }
                    .map { it is User.SignedUser },
                screenRelay
                    .filter { it is Screen.Home.ZenreRex.Main }
                    .map { true },
            ).map { PostTagUiState.Header(it) },
            userNicknameRelay
        )

        // The total count reloads on Feed, on sign-in or sign-out, and on list deletion, but only
        // while the current screen is a ZenreRex screen.
        bind(
            Observable.mergeArray<Any>(
                screenRelay.ofType(Screen.Home.Feed::class.java),
                signInOutItems(),
                screenStream.ofType(PostTagEvent.DeletePostList::class.java),
            ).latestFrom(screenRelay)
                .filter { it is Screen.Home.ZenreRex }
                .latestFrom(currentUser)
                .switchMap { postTagRepository.fetchPostTotalCount(it) }
                .filterSuccess()
                .map { PostTagUiState.PostTotalCount(it.totalElements) },
            postTotalRelay
        )

        bind(
            Observable.mergeArray(screenStream.ofType(PostTagEvent.OpenSearch::class.java))
                .map { Navigation.Search },
            navigationRelay
        )

        bind(
            screenStream
                .ofType(PostTagEvent.ClickGuide::class.java)
                .map { it is PostTagEvent.ClickGuide.Primary }
                .map { Navigation.Guide(it) },
            navigationRelay2
        )

        bind(
            myProfileClicksWhenSignedIn
                .latestFrom(userRepository.getSignedUser())
                .map { Navigation.MyProfile(it) },
            navigationRelay3
        )

        bind(
            Observable.mergeArray(writeClicksWhenSignedIn, writeScreenRequests)
                .map { Navigation.PostWrite(it) },
            navigationRelay4
        )

        bind(signInNavigations(), navigationRelay5)

        // Followers opens the list with false, and followings opens it with true.
        bind(
            Observable.merge(
                followerClicks.map { false },
                followingClicks.map { true }
            ).map { Navigation.FollowList(it) },
            navigationRelay6
        )

        bind(toastMessages(), toastEvent)

        val userItems = user()
        // Flips isFollowing on the displayed profile after a success, an already-followed or
        // already-unfollowed error, or a not-found error. It acts only when the last user section
        // holds a UserProfile.
        val updateUserMy = Observable.mergeArray<Any>(
            followResult.filterSuccess(),
            followResult.filterErrorIn(VellenorServerError.FOLLOW_ALREADY..VellenorServerError.UNFOLLOW_ALREADY),
            followResult.filterError(VellenorServerError.USER_NOT_FOUND),
        ).withLatestValue(userMyRelay)
            .map { (_, state) -> state.item }
            .ofType(FeedItem.UserProfile::class.java)
            .withLatestFrom(userRepository.getUser().map { it is User.SignedUser })
            .map { (item, signedIn) -> FeedItem.UserProfile(item.userMy, !item.isFollowing, signedIn) }
        val notFoundUser = userMyResult
            .filterError(VellenorServerError.USER_NOT_FOUND)
            .map { FeedItem.UserNotFound }
        // Any ZenreRex screen other than User replaces the user section with UserNotFound.
        bind(
            Observable.merge<FeedItem>(
                Observable.merge<FeedItem>(userItems, updateUserMy, notFoundUser),
                ru.j0_2(screenRelay.ofType(Screen.Home.ZenreRex::class.java))
                    .filter { it !is Screen.Home.ZenreRex.User }
                    .map { FeedItem.UserNotFound }
            ).map { PostTagUiState.UserSection(it) },
            userMyRelay
        )

        bind(
            userMy
                .map { it.profile.nickname }
                .map { PostTagUiState.Nickname(it) },
            pinnedPostRelay
        )

        // True only on Main while signed in. It is worked out when the screen changes, not when
        // sign-in changes.
        bind(
            ru.h_2(
                screenRelay
                    .ofType(Screen.Home.ZenreRex::class.java)
                    .map { PostTagUiState.ZenreRexScreen(it is Screen.Home.ZenreRex.Main && userRepository.isSignedIn()) }
            ),
            floatingButtonRelay
        )
    }

    /**
     * Page 0 passes the hasNext check whatever its value, so the first load always runs.
     */
    override fun onEnter(): List<Observable<*>> {
        sendEvent(PostTagEvent.LoadPosts(0)) // 기본 게시물 조회
        val onEnter = Observable.just(Unit)
        sendEvent(PostTagEvent.ScrollToTop) // 스크롤을 맨 위로
        return listOf(onEnter)
    }

    fun user(): Observable<FeedItem.UserProfile> =
        screenRelay
            .ofType(Screen.Home.ZenreRex.User::class.java)
            .switchMap { userMy }
            .withLatestFrom(userRepository.getUser().map { it is User.SignedUser })
            .map { (response, signedIn) -> FeedItem.UserProfile(response, false, signedIn) }

    /**
     * Emits only when two consecutive user values differ. Every subscriber to this chain sends
     * ScrollToTop, and each call builds its own chain. The sort is RECOMMEND only on the Recommend
     * screen, and RECENT on every other screen.
     */
    fun signInOutItems(): Observable<PostTagUiState.SignInOutUpdate> =
        ru.h_2(
            userRepository.getUser()
                .pairwise()
                .filter { (previous, current) -> previous != current }
        )
            .toLatestValue(filterStateRelay)
            .withLatestFrom(screenRelay)
            .map { (filterState, screen) ->
                sendEvent(PostTagEvent.ScrollToTop) // 로그인/로그아웃 시 스크롤 맨 위로 이동
                PostTagUiState.SignInOutUpdate(
                    isPopular = filterState.isPopular,
                    isFollowingOnly = filterState.isFollowingOnly,
                    sort = if (screen is Screen.Home.ZenreRex.Recommend) PostSort.RECOMMEND else PostSort.RECENT,
                )
            }
            .share()

    /**
     * Only filter changes made while connected pass. Each one is paired with its sort and the
     * current filter, with 600 ms passed to i. Every call builds its own chain, so each subscriber
     * gets a separate one.
     */
    fun filterChanges(): Observable<Pair<PostSort, PostTagUiState.Filter>> =
        screenStream
            .ofType(PostTagEvent.ChangeFilter::class.java)
            .filter { networkConnectDetector.isConnected() }
            .i(600L, TimeUnit.MILLISECONDS)
            .withLatestValue(filterStateRelay)
            .map { (event, filterState) -> event.sort to filterState }
            .share()

    fun signInNavigations(): Observable<Navigation.SignIn> =
        Observable.mergeArray<Screen>(
            writeClicksWhenSignedOut,
            myProfileClicksWhenSignedOut,
            followClicksWhenSignedOut,
            followingOnlyWhenSignedOut,
        ).map { Navigation.SignIn(Screen.SignIn, it) }

    /**
     * The first call sets the list. Later calls append to the current list after dropping every
     * PostListEmpty placeholder. For example, [NothingEmpty] plus 3 posts gives those 3 posts, and
     * [a, b] plus [c] gives [a, b, c]. Repeated posts are not filtered.
     */
    fun updatePostTags(posts: ArrayList<FeedItem>) {
        if (!postListRelay.hasValue()) {
            postListRelay.accept(posts)
        } else {
            postListRelay.value?.let { values ->
                val list = values.toMutableList()
                list.removeIf { it is FeedItem.PostListEmpty }
                list.addAll(posts)
                postListRelay.accept(list)
            }
        }
    }

    override fun toastMessages(): Observable<Effect.Toast> {
        // A FOLLOW_MAX_COUNT error shows the server's message. A filter change while offline shows
        // the common error string.
        val followError = followResult.filterError(VellenorServerError.FOLLOW_MAX_COUNT)
            .share()
            .map { it.message }
        val networkErrorMessage = offlineFilterChanges
            .map { resourcesProvider.getString(R.string.common_error_message) }
        return Observable.mergeArray(followError, networkErrorMessage)
            .map { Effect.Toast(it) }
    }

    override fun screenViewLogs(): Observable<ScreenViewLog> =
        screenRelay
            .ofType(Screen.Home.ZenreRex.Recommend::class.java)
            .map { ScreenViewLog(it) }

    /**
     * Each successful result is logged with the latest follow click and the signed user.
     */
    override fun followLogs(): Observable<FollowLog> =
        followResult
            .filterSuccess()
            .withLatestFrom(
                followClicksWhenSignedIn.filter { it.follow },
                userRepository.getSignedUser()
            )
            .map { (_, event, user) -> FollowLog(event.username, user) }

    override fun eventLogs(): Observable<EventLog> =
        Observable.mergeArray(
            screenRelay
                .ofType(Screen.Home.ZenreRex.Recommend::class.java)
                .map { EventLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickTagInfo::class.java)
                .map { EventLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickMyProfile::class.java)
                .map { EventLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickWritePost::class.java)
                .map { EventLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickGuide.Primary::class.java)
                .map { EventLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickGuide.Secondary::class.java)
                .map { EventLog(it) },

            signInNavigations()
                .map { EventLog(it) },

            myProfileClicksWhenSignedOut
                .map { EventLog(it) }
        )

    override fun clickLogs(): Observable<ClickLog> {
        val followClickParams = Observable.mergeArray(
            followButtonClicks.map { ClickLog.PARAM_FOLLOW },
            followerClicks.map { ClickLog.PARAM_FOLLOWER },
            followingClicks.map { ClickLog.PARAM_FOLLOWING },
        )
        return Observable.mergeArray(
            followClickParams
                .withLatestFrom(screenRelay)
                .map { ClickLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickGuide.Primary::class.java)
                .map { ClickLog(it) },

            followingOnlyToggles
                .map { ClickLog(it) },

            Observable.mergeArray(
                screenRelay
                    .ofType(Screen.Home.ZenreRex.Main::class.java)
                    .map { true },
                screenRelay
                    .ofType(Screen.Home.ZenreRex.Recommend::class.java)
                    .map { false }
            )
                .map { ClickLog(it) },

            recommendPagingRelay
                .switchMap { Observable.just(it) }
                .map { ClickLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickShare::class.java)
                .map { ClickLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickGuide.Secondary::class.java)
                .map { ClickLog(it) },

            screenStream
                .ofType(PostTagEvent.ClickWritePost::class.java)
                .map { ClickLog(it) },
        )
    }

    companion object {

        @JvmStatic
        fun PostTagViewModel.handleZenreRexResponse(response: ZenreRexResponse) {
            // Set before the list is pushed at the end of this function, because the PostList
            // state reads hasNext when the list emits and would otherwise carry the previous
            // page's value.
            hasNext = response.last
            // A response without an offset leaves the cursor as an empty string, and the next
            // fetch sends it unchanged.
            response.offsetDateTime?.let { lastOffsetDateTime = it } ?: run {
                lastOffsetDateTime = ""
            }
            // Only pinned and unpinned post payloads become rows, with the pinned flag kept. Any
            // other payload kind adds nothing.
            arrayListOf<FeedItem>().apply {
                response.posts.forEach { zenreRex ->
                    when (val payload = zenreRex.payload) {
                        is ZenreRexPayload.Posts.Pinned -> {
                            addAll(payload.list.map { FeedItem.PostEntry(it, true) })
                        }

                        is ZenreRexPayload.Posts.Unpinned -> {
                            addAll(payload.list.map { FeedItem.PostEntry(it, false) })
                        }

                        else -> Unit
                    }
                }
            }.also { updatePostTags(it) }
        }

        /**
         * Clears hasNext before pushing the one-item placeholder list, so that emission carries
         * false. Also moves the cursor back to the current time.
         */
        @JvmStatic
        fun PostTagViewModel.resetTagTalks() {
            hasNext = false
            postListRelay.accept(listOf(FeedItem.PostListEmpty.NothingEmpty))
            lastOffsetDateTime = ZonedDateTime.now().toString()
        }
    }
}
