/*
 * Drives a post-tag feed by turning screen changes, user intents and sign-in changes into Rx
 * chains that fetch posts, the welcome message, recent tags, profiles and post counts, then
 * publishing the results as LiveData states and one-shot events. The stream fields are built at
 * construction, and initUseCase subscribes them through bind and bindToState, so nothing is
 * fetched before it runs. Post rows build up in postListRelay: resetTagTalks swaps in one
 * placeholder row and clears the paging state, and handleZenreRexResponse records the answer's
 * paging state before appending its rows through updatePostTags. The recent, tag, user and my-page
 * lists share hasNext, postsPage and lastOffsetDateTime, which fetchPostsOf and the load filters
 * read, so a reset must run before the fetch it precedes. The recommended list pages on its own
 * through pagingRelay.
 */
package app.feed.model

import app.extensions.filterSuccess
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.R
import com.vellenor.data.local.entity.PostTagSearchHistory
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorServerError
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload
import app.zenrerex.PostSort
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.resources.ResourceProvider as ResourcesProvider
import app.extensions.filterVellenorErrorInRange
import app.extensions.successes
import app.extensions.pairwise
import app.nav.UiEvent as Effect
import app.nav.NavCommand as Navigation
import app.nav.Route as Screen
import app.livedata.EventLiveData as LiveEvent
import app.repository2.ConfigRepository
import app.repository2.PostTagSearchRepository as PostTagRepository
import app.repository2.ZenreRexRepository
import app.repository2.UserRepository
import app.analytics.events.ClickLog
import app.analytics.events.EventLog
import app.analytics.events.FollowLog
import app.analytics.events.ScreenViewLog
import network2.NetworkMonitor as NetworkConnectDetector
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
     * The same relay as actionRelay under a second name. An intent read through either name, such
     * as DeletePostList or LoadPosts, is one event.
     */
    private val screenStream get() = actionRelay

    /**
     * Written from each answer by handleZenreRexResponse and set to false by resetTagTalks. A
     * LoadPosts past page 0 passes only while it is true, a RECENT OnLoadMore only while it is
     * false, and each PostList state copies it when it is built.
     */
    var hasNext = false

    /**
     * The page of the recent chain's last answer (its `pageNumber`; pages count from 1), 0 after a
     * reset: each fetch asks for the page after it.
     */
    var postsPage = 0

    /**
     * Holds the current user paired with the welcome message, set only once both streams have
     * produced a value.
     */
    val loadingRelay = MutableLiveData<PostTagUiState.WelcomeMessage>()

    val zenreRexStateRelay = MutableLiveData<PostTagUiState.UserInfo>()

    val zenreRexListRelay = MutableLiveData<PostTagUiState.PostList>()

    /**
     * Starts at (not popular, not following-only) so the toggle chains always find a value to
     * flip. For example, (false, false) followed by TogglePopular becomes (true, false).
     */
    val filterStateRelay = MutableLiveData<PostTagUiState.Filter>().apply {
        value = (PostTagUiState.Filter(false, false))
    }

    val tagInfoRelay = MutableLiveData<PostTagUiState.RecentTags>()

    /**
     * Fires after each appended page, each recommended load and each delete or post-created reset.
     */
    val updateEventRelay = LiveEvent<Unit>()
    /**
     * Fires on scroll-to-top, on either filter toggle and on a follow-button click.
     */
    val reloadEventRelay = LiveEvent<Unit>()

    /**
     * Starts closed. Only the search click on a tag list opens it, and each user-profile emission
     * closes it again.
     */
    val followStateRelay = MutableLiveData<PostTagUiState.FollowPanel>().apply {
        value = (PostTagUiState.FollowPanel(false))
    }

    val errorMessageRelay = MutableLiveData<PostTagUiState.NetworkError>()

    /**
     * Starts closed. Only a search click ever sets it here, and it is set to true.
     */
    val profileStateRelay = MutableLiveData<PostTagUiState.SearchPanel>().apply {
        value = (PostTagUiState.SearchPanel(false))
    }

    val sectionRelay = LiveEvent<Unit>()

    val userNicknameRelay = MutableLiveData<PostTagUiState.Header>()

    /**
     * Carries the selected post row together with the sign-in state at the time of the click.
     */
    val deletePostRelay = LiveEvent<PostTagUiState.PostDetail>()

    val postTotalRelay = MutableLiveData<PostTagUiState.PostTotalCount>()

    val searchNavigationRelay = LiveEvent<Navigation.NavigateToGalmeRio>()
    val navigationRelay2 = LiveEvent<Navigation.NavigateToZenreRex>()
    val navigationRelay3 = LiveEvent<Navigation.NavigateToZenreRexUserList>()
    val navigationRelay4 = LiveEvent<Navigation.NavigateToZenreRexPostWrite>()
    val navigationRelay5 = LiveEvent<Navigation.NavigateToSignIn>()

    val userMyRelay = MutableLiveData<PostTagUiState.UserSection>()

    val pinnedPostRelay = MutableLiveData<PostTagUiState.Nickname>()

    val navigationRelay6 = LiveEvent<Navigation.NavigateToFollowManage>()

    /**
     * A tag chosen from the recent or popular tags opens that tag's post list.
     */
    val navigateToZenreRexTagList = LiveEvent<Navigation.NavigateToZenreRexTagList>()

    val floatingButtonRelay = MutableLiveData<PostTagUiState.ZenreRexScreen>()

    /**
     * The empty-post row of a tag list (the tag's) or a user list (the user's, by nickname), which
     * the tag and user lists show when the list holds no post.
     */
    val emptyPostItemRelay = MutableLiveData<PostListState.EmptyPostItemState>()

    /**
     * My page's my-posts tab, in the states its combiner reads: the signed-in reader's own posts
     * (none when signed out), the empty row by sign-in state and the reader's post count.
     * The posts are the list the recent chain pages on my page (fetchPostsOf), with the last
     * answer's `last` (hasNext).
     */
    val myPostsRelay = MutableLiveData<PostListState.TagTalksState>()
    val myPostEmptyRelay = MutableLiveData<PostListState.EmptyPostItemState>()
    val myPostTotalRelay = MutableLiveData<PostListState.PostTotalElementState>()

    /**
     * My page's view model (com.vellenor.ui.mypage.MyPageViewModel) reads the streams above under
     * these names.
     */
    val notifySource get() = navigationRelay5
    val favoriteSource get() = navigateToZenreRexTagList
    val readSource get() = navigationRelay3
    val followManageRelay get() = navigationRelay6
    val unreadSource get() = navigationRelay4
    /**
     * Widens the typed MutableLiveData to LiveData<Any?> for readers that take untyped state. The
     * suppression only silences the generic-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    val zenreRexListState get() = myPostsRelay as LiveData<Any?>
    @Suppress("UNCHECKED_CAST")
    val deletePostState get() = myPostEmptyRelay as LiveData<Any?>
    @Suppress("UNCHECKED_CAST")
    val postTotalState get() = myPostTotalRelay as LiveData<Any?>

    /**
     * Has no value until the first answer or reset. updatePostTags appends to it, resetTagTalks
     * replaces it with the placeholder row, and a like replaces one row in place.
     */
    val postListRelay = BehaviorRelay.create<List<FeedItem>>()
    val recommendPagingRelay = BehaviorRelay.create<PostTagUiState.RecommendPaging>()
    /** The recommended list's last fetched page (ZenreRexActionHandler). */
    val pagingRelay = BehaviorRelay.create<PostListState.RecommendPagingState>()

    /**
     * The time sent with each fetch. It is set to now at start and on reset, then replaced by each
     * answer's offsetDateTime, or by an empty string when the answer has none.
     */
    var lastOffsetDateTime: String = ZonedDateTime.now().toString()

    /**
     * Only signed-in redirects pass, and the second ofType drops any redirect whose screen is not
     * a post-write screen.
     */
    val writeScreenRequests = screenStream
        .ofType(ZenreRexIntent.RedirectZenreRexPostWrite::class.java)
        .filter { userRepository.isSignedIn() }
        .map { it.screen }
        .ofType(Screen.ZenreRexPostWrite::class.java)

    /**
     * Assigned in the init below. Property initializers and init blocks run in textual order, so
     * the fields that read these must stay below it.
     */
    val writeClicksWhenSignedOut: Observable<Screen.ZenreRexPostWrite>

    val writeClicksWhenSignedIn: Observable<Screen.ZenreRexPostWrite>

    init {
        // The when has no else branch, so it compiles only while these three cases cover every
        // ClickWritePost. A new subtype has to be added here.
        val writePostScreens = screenStream
            .ofType(PostTagEvent.ClickWritePost::class.java)
            .map {
                val type = when (it) {
                    is PostTagEvent.ClickWritePost.Text -> Screen.ZenreRexPostWrite.WriteType.TEXT
                    is PostTagEvent.ClickWritePost.Image -> Screen.ZenreRexPostWrite.WriteType.IMAGE
                    is PostTagEvent.ClickWritePost.Camera -> Screen.ZenreRexPostWrite.WriteType.CAMERA
                }
                Screen.ZenreRexPostWrite(type)
            }
        // Sign-in is checked at each click. A signed-out click goes to signInNavigations, and a
        // signed-in click goes to navigationRelay4.
        writeClicksWhenSignedOut = writePostScreens.filter { !userRepository.isSignedIn() }
        writeClicksWhenSignedIn = writePostScreens.filter { userRepository.isSignedIn() }
    }

    val followClicksWhenSignedOut: Observable<Screen.HomeTab.ZenreRex.UserList>

    val followClicksWhenSignedIn: Observable<ZenreRexIntent.FollowClicked>

    init {
        val followClicks = screenStream
            .ofType(ZenreRexIntent.FollowClicked::class.java)
            .throttleClick()
        // A signed-out click is replaced by the latest UserList screen so that sign-in can return
        // to it. withLatestFrom drops any click that comes before the first such screen.
        followClicksWhenSignedOut = followClicks
            .withLatestFrom(screenRelay.ofType(Screen.HomeTab.ZenreRex.UserList::class.java))
            .map { (_, screen) -> screen }
            .filter { !userRepository.isSignedIn() }
        followClicksWhenSignedIn = followClicks.filter { userRepository.isSignedIn() }
    }

    /**
     * Each UserList screen fetches that user's profile. switchMap drops the answer of an earlier
     * screen, and share lets the success and error branches use one fetch.
     */
    val userMyResult = screenEvents
        .ofType(Screen.HomeTab.ZenreRex.UserList::class.java)
        .switchMap { userRepository.fetchUserProfile(it.username, false) }
        .share()

    val userMy = userMyResult
        .filterSuccess()
        .share()

    /**
     * Emits the profile nickname on success and an empty string on USER_NOT_FOUND. The Header
     * chain turns an empty value into false.
     */
    val nickname: Observable<String> = Observable.merge(
        userMy.map { it.profile.nickname },
        userMyResult
            .filterError(VellenorServerError.USER_NOT_FOUND)
            .map { FeedItem.NotFoundUser }
            .map { "" }
    )

    /**
     * Declared after the init that assigns followClicksWhenSignedIn, so it reads an assigned
     * field. The click's flag picks follow or unfollow, and a newer click drops the earlier
     * answer. It is shared by the toast, user-section and follow-log chains.
     */
    val followResult = followClicksWhenSignedIn
        .switchMap {
            if (it.follow) {
                userRepository.requestFollow(it.username)
            } else {
                userRepository.requestUnfollow(it.username)
            }
        }.share()

    val myProfileClicksWhenSignedIn = screenStream
        .ofType(PostTagEvent.ClickMyProfile::class.java)
        .filter { userRepository.isSignedIn() }

    /**
     * A signed-out click becomes the ZenreRexDefault screen, which is passed to the sign-in
     * navigation as the screen to return to.
     */
    val myProfileClicksWhenSignedOut = screenStream
        .ofType(PostTagEvent.ClickMyProfile::class.java)
        .map { Screen.HomeTab.ZenreRex.ZenreRexDefault }
        .filter { !userRepository.isSignedIn() }

    /**
     * Entering the recent page, LoadPosts and any sign-in change each re-fetch the message.
     * latestFrom swaps each trigger for the current screen, so only triggers that arrive while
     * ZenreRexDefault is the screen pass.
     */
    val welcomeMessage = Observable.mergeArray<Any>(
        screenEvents.ofType(Screen.HomeTab.ZenreRex.ZenreRexDefault::class.java).hide(),
        screenStream.ofType(PostTagEvent.LoadPosts::class.java),
        signInOutItems(),
    ).latestFrom(screenEvents)
        .filter { it is Screen.HomeTab.ZenreRex.ZenreRexDefault }
        .switchMap { zenreRexRepository.fetchWelcomeMessage() }
        .filterSuccess()
        .map { it.message }

    /**
     * Each screen or sign-in change restarts observeCurrentUser. switchMap disposes the earlier
     * subscription.
     */
    val currentUser: Observable<User> = Observable.merge<Any>(
        screenRelay.ofType(Screen::class.java).hide(),
        signInOutItems()
    ).switchMap { userRepository.observeCurrentUser() }

    val followButtonClicks = screenStream
        .ofType(PostTagEvent.ClickFollowButton::class.java)
        .throttleClick()

    val followerClicks = screenStream
        .ofType(ZenreRexIntent.FollowerCountClicked::class.java)
        .throttleClick()

    val followingClicks = screenStream
        .ofType(ZenreRexIntent.FollowingCountClicked::class.java)
        .throttleClick()

    /**
     * Flips only isPopular of the current filter and keeps isFollowingOnly. It is shared because
     * both the filter binding and the post-load chain subscribe to it.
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
     * A signed-out toggle becomes the current ZenreRexDefault screen for sign-in navigation. Only
     * signed-in toggles are bound to filterStateRelay, so the filter stays unchanged in this case.
     */
    val followingOnlyWhenSignedOut = followingOnlyToggles
        .withLatestFrom(screenEvents.ofType(Screen.HomeTab.ZenreRex.ZenreRexDefault::class.java))
        .map { (_, screen) -> screen }
        .filter { !userRepository.isSignedIn() }

    val followingOnlyWhenSignedIn = followingOnlyToggles
        .filter { userRepository.isSignedIn() }

    /**
     * Fetches the recent tags when the recent page is entered, or on LoadPosts while the recent
     * page is the current screen.
     */
    val recentPostTagsSubject = Observable.mergeArray<Screen>(
        screenEvents.ofType(Screen.HomeTab.ZenreRex.ZenreRexDefault::class.java).hide(),
        screenStream
            .ofType(PostTagEvent.LoadPosts::class.java)
            .latestFrom(screenEvents)
            .filter { it is Screen.HomeTab.ZenreRex.ZenreRexDefault },
    ).switchMap {
        zenreRexRepository.fetchRecentTagsSubject()
    }
        .filterSuccess()
        .map { it.subject }

    /**
     * Reloads the stored search histories each time the recent page is entered.
     */
    val postTagSearchHistories: Observable<List<PostTagSearchHistory>> = screenEvents
        .ofType(Screen.HomeTab.ZenreRex.ZenreRexDefault::class.java)
        .switchMap {
            postTagRepository.getPostTagSearchHistories()
        }

    /**
     * Connectivity is checked when the event arrives. These offline refreshes drive the
     * NetworkError state and the error toast, while filterChanges takes the connected ones.
     */
    val offlineFilterChanges = actionRelay
        .ofType(ZenreRexIntent.RefreshPostList::class.java)
        .filter { !networkConnectDetector.isConnected }

    /**
     * A tag list fetches the tag's posts and a user list the user's posts (popular first when the
     * filter says so), my page the signed-in reader's own posts; the other lists fetch the recent
     * feed, everyone's posts for a signed-out reader (the first commit's fetch took the user).
     * [screen] is the list's own screen (screenEvents; screenRelay holds the previous one). It asks
     * for the page after the last one answered ([postsPage]): page 1 after a reset.
     */
    private fun fetchPostsOf(screen: Screen): Observable<ResponseResult<ZenreRexResponse>> {
        // An unset filter counts as not popular.
        val popular = filterStateRelay.value?.isPopular == true
        // For example, postsPage 0 after a reset asks for page 1, and after an answer with
        // pageNumber 3 the next fetch asks for page 4.
        val page = postsPage + 1
        // Sign-in is checked when the fetch is built. My page always asks for non-popular posts of
        // the first signed user from observeSignedUser, because take(1) stops after that user.
        return when (screen) {
            is Screen.HomeTab.ZenreRex.TagList -> zenreRexRepository.fetchZenreRexFeed(screen.tag, null, page, popular, lastOffsetDateTime, true)
            is Screen.HomeTab.ZenreRex.UserList -> zenreRexRepository.fetchZenreRexFeed(null, screen.username, page, popular, lastOffsetDateTime, true)
            is Screen.HomeTab.MyPage -> userRepository.observeSignedUser().take(1)
                .switchMap { zenreRexRepository.fetchZenreRexFeed(null, it.username, page, false, lastOffsetDateTime, false) }
            else -> if (userRepository.isSignedIn()) zenreRexRepository.fetchTagTalksSince(page, lastOffsetDateTime)
                else zenreRexRepository.fetchZenreRexFeed(null, null, page, popular, lastOffsetDateTime, true)
        }
    }

    /**
     * Subscribes every chain, so the view model only loads once this has run.
     */
    override fun initUseCase() {
        super.initUseCase()

        // Shared so that the three my-page bindings use a single current-user subscription.
        val myPageUser = userRepository.observeCurrentUser().share()
        // A signed-out reader gets an empty list with true. A signed-in reader follows
        // postListRelay, and each list is paired with hasNext as it stands when the list arrives.
        bindToState(
            myPageUser.switchMap { user ->
                if (user !is User.SignedUser) Observable.just(PostListState.TagTalksState(emptyList(), true))
                else postListRelay.map { PostListState.TagTalksState(it, hasNext) }
            },
            myPostsRelay
        )
        bindToState(myPageUser.map { PostListState.EmptyPostItemState(FeedItem.MyPostEmpty(isSigned = it is User.SignedUser)) }, myPostEmptyRelay)
        // A signed-out reader asks with an empty username, and failed answers are dropped by
        // successes.
        bindToState(
            myPageUser.switchMap { zenreRexRepository.fetchZenreRexPostTotal((it as? User.SignedUser)?.username ?: "") }
                .successes()
                .map { PostListState.PostTotalElementState(FeedItem.PostCount(it.totalElements)) },
            myPostTotalRelay
        )

        bind(
            Observable.combineLatest(currentUser, welcomeMessage) { user, message -> user to message }
                .map { (user, message) -> PostTagUiState.WelcomeMessage(user, message) },
            loadingRelay
        )

        bind(
            currentUser
                .map { it to userRepository.isSignedIn() }
                .map { (user, signedIn) -> PostTagUiState.UserInfo(user, signedIn) },
            zenreRexStateRelay
        )

        // Each row list becomes a PostList state carrying hasNext read at emission time.
        bind(
            postListRelay
                .switchMap { Observable.just(it) }
                .map { PostTagUiState.PostList(it, hasNext) },
            zenreRexListRelay
        )

        // filterChanges carries back the current filter value, so a connected refresh re-emits the
        // same filter.
        bind(
            Observable.mergeArray(
                popularToggles,
                followingOnlyWhenSignedIn,
                filterChanges().map { (_, filterState) -> filterState },
            ),
            filterStateRelay
        )

        bind(
            Observable.combineLatest(recentPostTagsSubject, postTagSearchHistories) { subject, histories -> subject to histories }
                .map { (subject, histories) -> PostTagUiState.RecentTags(subject, histories) },
            tagInfoRelay
        )

        // Each page's load feeds its own list, keyed to the page's own screen (screenEvents): the
        // recent page (ZenreRexDefault), my page, and a tag or user list by its first load; the
        // recommended page (ZenreRexHot) loads through the recommended chain below.
        val updatePostItems = Observable.mergeArray<Any>(
            screenEvents.ofType(Screen.HomeTab.ZenreRex::class.java).hide()
                .filter { it is Screen.HomeTab.ZenreRex.ZenreRexDefault }
                .map { Unit },
            screenEvents.ofType(Screen.HomeTab.MyPage::class.java).hide()
                .map { Unit },
            screenStream
                .ofType(PostTagEvent.LoadPosts::class.java)
                .filter { screenEvents.value !is Screen.HomeTab.ZenreRex.ZenreRexHot }
                .filter { it.page == 0 || hasNext }
                .withLatestValue(filterStateRelay)
                .map { (_, filterState) -> filterState },
            screenStream
                .ofType(ZenreRexIntent.OnLoadMore::class.java)
                .withLatestValue(filterStateRelay)
                // The page the list's scroll listener carries is not asked for: it counts the
                // listener's calls, which the reset's placeholder rows set off too. The fetch asks
                // for the page after the last one answered (fetchPostsOf).
                .map { (event, _) -> event.type }
                .filter { it == PostSort.RECENT }
                // hasNext holds the last answer's `last`: no page is asked for after the last one.
                .filter { !hasNext },
            Observable.mergeArray(
                popularToggles,
                followingOnlyWhenSignedIn
            ).map { Unit },
            signInOutItems()
                .filter { it.sort == PostSort.RECENT },
            filterChanges()
                .filter { (sort, _) -> sort == PostSort.RECENT },
        ).withLatestFrom(screenRelay)
            // A newer load replaces one still waiting for its answer, so a page is appended once.
            .switchMap { (trigger, screen) ->
                // 추가 로드가 아니면 목록을 초기화한 뒤 다시 조회
                if (trigger !is PostSort) resetTagTalks()
                // A reset runs before the fetch, so fetchPostsOf reads postsPage 0 and asks for
                // page 1. Only OnLoadMore maps to a PostSort, so only a load-more skips the reset
                // and appends. For example, after page 2 has answered, it asks for page 3. The
                // fetch uses the current screenEvents value and falls back to screenRelay's
                // screen. withLatestFrom drops triggers until screenRelay has a value.
                fetchPostsOf(screenEvents.value ?: screen)
                    .filterSuccess()
                    .doOnNext { handleZenreRexResponse(it) }
            }

        // The recommended page's own chain (its screen, ZenreRexHot, on screenEvents).
        val updateRecommendItems = Observable.mergeArray<Any>(
            screenEvents.ofType(Screen.HomeTab.ZenreRex.ZenreRexHot::class.java).hide()
                .map { Unit },
            screenStream
                .ofType(PostTagEvent.LoadPosts::class.java)
                .filter { screenEvents.value is Screen.HomeTab.ZenreRex.ZenreRexHot }
                .filter { it.page == 0 || hasNext }
                .map { it.page },
            screenStream
                .ofType(ZenreRexIntent.OnLoadMore::class.java)
                .withLatestValue(filterStateRelay)
                .map { (event, _) -> event.type }
                .filter { it == PostSort.RECOMMEND },
            signInOutItems()
                .filter { it.sort == PostSort.RECOMMEND },
            filterChanges()
                .filter { (sort, _) -> sort == PostSort.RECOMMEND },
            // The list reset of a delete or block (DeletePostList) leaves the recommended list no row
            // for its scroll listener to ask more from: page 1 comes again.
            actionRelay.ofType(ZenreRexIntent.DeletePostList::class.java)
                .filter { screenEvents.value is Screen.HomeTab.ZenreRex.ZenreRexHot },
        ).switchMap { trigger ->
            // It pages through the recommended posts and popular tags: a load-more asks for the page
            // after the last fetched one, any other trigger page 1. A newer load replaces one still
            // waiting for its answer (a load-more before page 1 has answered asks for page 1 in its
            // place), so a page is appended once.
            val page = if (trigger is PostSort) (pagingRelay.value?.page ?: 0) + 1 else 1
            // A new handler is built for each trigger with this view model. The cast lets
            // switchMap take its result. For example, with page 2 in pagingRelay a load-more asks
            // for 3, and with no value yet it asks for 1.
            ZenreRexActionHandler(this).apply(PostListState.PagingState(page = page, type = PostSort.RECOMMEND)) as Observable<*>
        }

        // In this file, the two load chains are subscribed only here, so removing this binding
        // stops all post loading. resetTagTalks runs as a side effect inside map, and every
        // emission becomes Unit.
        bind(
            Observable.mergeArray<Any>(
                updatePostItems,
                updateRecommendItems,
                actionRelay
                    .ofType(ZenreRexIntent.DeletePostList::class.java)
                    .map { resetTagTalks() },
                screenStream
                    .ofType(PostTagEvent.PostCreated::class.java)
                    .map { resetTagTalks() },
            ).map { Unit },
            updateEventRelay
        )

        // A post's like as the server took it (LikePost: the post and its new flag): its row turns
        // its heart and count.
        disposables.add(actionRelay.ofType(ZenreRexIntent.LikePost::class.java).subscribe { like ->
            postListRelay.value?.let { rows -> postListRelay.accept(rows.map {
                // Only the matching post whose flag differs is replaced, so a repeated event with
                // the same flag leaves the row unchanged. The pinned flag is kept.
                if (it is FeedItem.PostEntry && it.post.id == like.id && it.post.liked != like.liked) FeedItem.PostEntry(it.post.likePost(), it.pinned) else it
            }) }
        })

        bind(
            Observable.mergeArray<Any>(
                actionRelay.ofType(ZenreRexIntent.OnScrollTop::class.java),
                screenStream.ofType(PostTagEvent.TogglePopular::class.java),
                screenStream.ofType(PostTagEvent.ToggleFollowingOnly::class.java),
                followButtonClicks,
            ).map { Unit },
            reloadEventRelay
        )

        // A search click opens the panel only when the latest of the ZenreRexLatest or TagList
        // screens is a TagList.
        bind(
            Observable.mergeArray(
                screenStream
                    .ofType(PostTagEvent.ClickSearch::class.java)
                    .withLatest(
                        Observable.mergeArray<Screen>(
                            screenRelay.ofType(Screen.HomeTab.ZenreRex.ZenreRexLatest::class.java),
                            screenRelay.ofType(Screen.HomeTab.ZenreRex.TagList::class.java),
                        )
                    )
                    .map { (_, screen) -> screen is Screen.HomeTab.ZenreRex.TagList },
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

        // The click position indexes the current PostList state. Rows that are not PostEntry, such
        // as placeholders, are dropped.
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

        // An if without an else gives Unit in both cases. Every guide click fires sectionRelay,
        // and only the primary one resets the list.
        bind(
            screenStream
                .ofType(PostTagEvent.ClickGuide::class.java)
                .map { it is PostTagEvent.ClickGuide.Primary }
                .map { if (it) resetTagTalks() },
            sectionRelay
        )

        // A tag list shows its tag in the empty row, and a user list shows the user's nickname.
        bindToState(
            Observable.merge<FeedItem>(
                screenEvents.ofType(Screen.HomeTab.ZenreRex.TagList::class.java).map { FeedItem.PostListEmpty.TagEmpty(it.tag) },
                screenEvents.ofType(Screen.HomeTab.ZenreRex.UserList::class.java).map { FeedItem.PostListEmpty.UserEmpty(it.nickname) },
            ).map { PostListState.EmptyPostItemState(it) },
            emptyPostItemRelay
        )

        // The header shows for a user whose nickname is non-empty, for a signed-in reader on my
        // page and on ZenreRexLatest, and is hidden on tag lists. switchMap restarts the inner
        // stream for each new screen of that type.
        bind(
            Observable.merge(
                screenRelay
                    .ofType(Screen.HomeTab.ZenreRex.TagList::class.java)
                    .map { false },
                screenRelay
                    .ofType(Screen.HomeTab.ZenreRex.UserList::class.java)
                    .switchMap { nickname }
                    .map { it.isNotEmpty() },
                screenRelay
                    .ofType(Screen.HomeTab.MyPage::class.java)
                    .switchMap { currentUser }
                    .map { it is User.SignedUser },
                screenRelay
                    .filter { it is Screen.HomeTab.ZenreRex.ZenreRexLatest }
                    .map { true },
            ).map { PostTagUiState.Header(it) },
            userNicknameRelay
        )

        // The total count reloads on Feed, on sign-in or sign-out, and on list deletion, but only
        // while the current screen is a ZenreRex screen.
        bind(
            Observable.mergeArray<Any>(
                screenRelay.ofType(Screen.HomeTab.MyPage::class.java),
                signInOutItems(),
                actionRelay.ofType(ZenreRexIntent.DeletePostList::class.java),
            ).latestFrom(screenRelay)
                .filter { it is Screen.HomeTab.ZenreRex }
                .latestFrom(currentUser)
                .switchMap { zenreRexRepository.fetchZenreRexPostTotal((it as? User.SignedUser)?.username ?: "") }
                .filterSuccess()
                .map { PostTagUiState.PostTotalCount(it.totalElements) },
            postTotalRelay
        )

        // Opens search with ZenreRexLatest as its screen.
        bind(
            Observable.mergeArray(screenStream.ofType(PostTagEvent.OpenSearch::class.java))
                .map { Navigation.NavigateToGalmeRio(Screen.HomeTab.ZenreRex.ZenreRexLatest) },
            searchNavigationRelay
        )

        // The primary guide opens ZenreRexLatest, and the secondary guide opens ZenreRexHot.
        bind(
            screenStream
                .ofType(PostTagEvent.ClickGuide::class.java)
                .map { it is PostTagEvent.ClickGuide.Primary }
                .map { Navigation.NavigateToZenreRex(if (it) Screen.HomeTab.ZenreRex.ZenreRexLatest else Screen.HomeTab.ZenreRex.ZenreRexHot) },
            navigationRelay2
        )

        // Opens the signed user's own user list from the username, nickname and official flag of
        // the latest signed user.
        bind(
            myProfileClicksWhenSignedIn
                .latestFrom(userRepository.observeSignedUser())
                .map { Navigation.NavigateToZenreRexUserList(Screen.HomeTab.ZenreRex.UserList(it.username, it.profile.nickname, it.official)) },
            navigationRelay3
        )

        bind(
            Observable.mergeArray(writeClicksWhenSignedIn, writeScreenRequests)
                .map { Navigation.NavigateToZenreRexPostWrite(it) },
            navigationRelay4
        )

        bindToState(signInNavigations(), navigationRelay5)

        // Opens the tag list named by the intent.
        bindToState(
            actionRelay.ofType(ZenreRexIntent.TagSort::class.java)
                .map { Navigation.NavigateToZenreRexTagList(Screen.HomeTab.ZenreRex.TagList(it.name)) },
            navigateToZenreRexTagList
        )

        // Followers opens the list on its follower tab (true), followings on its second tab (false).
        bind(
            Observable.merge(
                followerClicks.map { it.username to true },
                followingClicks.map { it.username to false }
            ).map { (username, focused) -> Navigation.NavigateToFollowManage(Screen.FollowManage(username, focused)) },
            navigationRelay6
        )

        bindToState(toastMessages(), eventRelay)

        // Built before the binding so that the section's profile stream is the same one used
        // below.
        val userItems = user()
        // After a successful follow, an error in the FOLLOW_ALREADY to UNFOLLOW_ALREADY range, or
        // USER_NOT_FOUND, the shown profile's isFollowing is flipped. For example, false after a
        // successful follow becomes true. The step is skipped when the section holds no profile.
        val updateUserMy = Observable.mergeArray<Any>(
            followResult.filterSuccess(),
            followResult.filterVellenorErrorInRange(VellenorServerError.FOLLOW_ALREADY..VellenorServerError.UNFOLLOW_ALREADY),
            followResult.filterError(VellenorServerError.USER_NOT_FOUND),
        ).withLatestValue(userMyRelay)
            .filter { (_, state) -> state.item != null }
            .map { (_, state) -> state.item!! }
            .ofType(FeedItem.UserProfile::class.java)
            .withLatestFrom(userRepository.observeCurrentUser().map { it is User.SignedUser })
            .map { (item, signedIn) -> FeedItem.UserProfile(item.userMy, !item.isFollowing, signedIn) }
        val notFoundUser = userMyResult
            .filterError(VellenorServerError.USER_NOT_FOUND)
            .map { FeedItem.NotFoundUser }
        // The user section belongs to a user list: its profile, or UserNotFound when the user is not
        // found. Any other ZenreRex screen (its own, screenEvents) has no user section.
        bind(
            Observable.merge(
                Observable.merge<FeedItem>(userItems, updateUserMy, notFoundUser).map { PostTagUiState.UserSection(it) },
                screenEvents.ofType(Screen.HomeTab.ZenreRex::class.java).hide()
                    .filter { it !is Screen.HomeTab.ZenreRex.UserList }
                    .map { PostTagUiState.UserSection(null) }
            ),
            userMyRelay
        )

        // Publishes the fetched user's nickname each time a profile fetch succeeds.
        bind(
            userMy
                .map { it.profile.nickname }
                .map { PostTagUiState.Nickname(it) },
            pinnedPostRelay
        )

        // The button shows only on ZenreRexDefault with a cached user. distinctUntilChanged drops
        // repeated equal states.
        bindToState(
            
                (screenEvents
                    .ofType(Screen.HomeTab.ZenreRex::class.java)
                    .map { PostTagUiState.ZenreRexScreen(it is Screen.HomeTab.ZenreRex.ZenreRexDefault && userRepository.hasCachedUser()) }).distinctUntilChanged(),
            floatingButtonRelay
        )
    }

    /**
     * Dispatches the first load, which is LoadPosts(0) and so passes the hasNext check, and a
     * scroll-to-top before returning one Unit observable.
     */
    override fun startupObservables(): List<Observable<*>> {
        dispatch(PostTagEvent.LoadPosts(0)) // 기본 게시물 조회
        val onEnter = Observable.just(Unit)
        dispatch(ZenreRexIntent.OnScrollTop) // 스크롤을 맨 위로
        return listOf(onEnter)
    }

    /**
     * Each UserList screen switches to the shared profile stream. The follow state comes from the
     * response, and the sign-in flag from the latest current user.
     */
    fun user(): Observable<FeedItem.UserProfile> =
        screenEvents
            .ofType(Screen.HomeTab.ZenreRex.UserList::class.java)
            .switchMap { userMy }
            .withLatestFrom(userRepository.observeCurrentUser().map { it is User.SignedUser })
            .map { (response, signedIn) -> FeedItem.UserProfile(response, response.follow, signedIn) }

    /**
     * pairwise yields consecutive users, so only an actual change passes. Each call builds its own
     * chain, so the scroll-to-top dispatch in map runs once for every subscribed chain built from
     * a call. The sort is RECOMMEND on ZenreRexHot and RECENT otherwise.
     */
    fun signInOutItems(): Observable<PostTagUiState.SignInOutUpdate> =
        
            (userRepository.observeCurrentUser()
                .pairwise()
                .filter { (previous, current) -> previous != current }).distinctUntilChanged()
            .toLatestValue(filterStateRelay)
            .withLatestFrom(screenEvents)
            .map { (filterState, screen) ->
                dispatch(ZenreRexIntent.OnScrollTop) // 로그인/로그아웃 시 스크롤 맨 위로 이동
                PostTagUiState.SignInOutUpdate(
                    isPopular = filterState.isPopular,
                    isFollowingOnly = filterState.isFollowingOnly,
                    sort = if (screen is Screen.HomeTab.ZenreRex.ZenreRexHot) PostSort.RECOMMEND else PostSort.RECENT,
                )
            }
            .share()

    /**
     * Only filter changes made while connected pass. Each one is paired with its sort and the
     * current filter, after a 600 ms debounce. Every call builds its own chain, so each subscriber
     * gets a separate one.
     */
    fun filterChanges(): Observable<Pair<PostSort, PostTagUiState.Filter>> =
        screenStream
            .ofType(ZenreRexIntent.RefreshPostList::class.java)
            .filter { networkConnectDetector.isConnected }
            .debounce(600L, TimeUnit.MILLISECONDS)
            .withLatestValue(filterStateRelay)
            .map { (event, filterState) -> event.type to filterState }
            .share()

    /**
     * Each signed-out source carries the screen to return to, with Login as the target. Each call
     * builds a new merge, and eventLogs subscribes a second one.
     */
    fun signInNavigations(): Observable<Navigation.NavigateToSignIn> =
        Observable.mergeArray<Screen>(
            writeClicksWhenSignedOut,
            myProfileClicksWhenSignedOut,
            followClicksWhenSignedOut,
            followingOnlyWhenSignedOut,
        ).map { Navigation.NavigateToSignIn(Screen.Login, it) }

    /**
     * The first list ever accepted is taken as it is. After that, placeholder rows are removed and
     * the page is appended. For example, [NothingEmpty] followed by ten posts becomes those ten
     * posts, and an empty page leaves an empty list.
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

    /**
     * The follow-limit toast shows the server's message, and an offline refresh shows the common
     * error string.
     */
    fun toastMessages(): Observable<Effect.ShowToast> {
        val followError = followResult.filterError(VellenorServerError.FOLLOW_MAX_COUNT)
            .share()
            .map { it.message }
        val networkErrorMessage = offlineFilterChanges
            .map { resourcesProvider.getString(R.string.common_error_message) }
        return Observable.mergeArray(followError, networkErrorMessage)
            .map { Effect.ShowToast(it) }
    }

    /**
     * Logs each entry to ZenreRexHot.
     */
    fun screenViewLogs(): Observable<ScreenViewLog> =
        screenRelay
            .ofType(Screen.HomeTab.ZenreRex.ZenreRexHot::class.java)
            .map { ScreenViewLog(it) }

    /**
     * Logs successful follows only, not unfollows, with the latest click and signed user.
     */
    fun followLogs(): Observable<FollowLog> =
        followResult
            .filterSuccess()
            .withLatestFrom(
                followClicksWhenSignedIn,
                userRepository.observeSignedUser()
            )
            .filter { (_, event, _) -> event.follow }
            .map { (_, event, user) -> FollowLog(event.username, user) }

    fun eventLogs(): Observable<EventLog> =
        Observable.mergeArray(
            screenRelay
                .ofType(Screen.HomeTab.ZenreRex.ZenreRexHot::class.java)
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

    /**
     * Follow, follower and following clicks are logged with the current screen.
     */
    fun clickLogs(): Observable<ClickLog> {
        val followClickParams = Observable.mergeArray(
            followButtonClicks.map { ClickLog.PARAM_FOLLOW },
            followerClicks.map { ClickLog.PARAM_FOLLOWER },
            followingClicks.map { ClickLog.PARAM_FOLLOWING },
        )
        // Entering ZenreRexLatest logs true, and entering ZenreRexHot logs false.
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
                    .ofType(Screen.HomeTab.ZenreRex.ZenreRexLatest::class.java)
                    .map { true },
                screenRelay
                    .ofType(Screen.HomeTab.ZenreRex.ZenreRexHot::class.java)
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
            // Copies the answer's `last` flag into hasNext.
            hasNext = response.last
            postsPage = response.pageNumber
            // The assignment lambda returns Unit, which is not null, so the run branch runs only
            // when the answer has no offsetDateTime.
            response.offsetDateTime?.let { lastOffsetDateTime = it } ?: run {
                lastOffsetDateTime = ""
            }
            // Pinned rows get true and unpinned rows get false, in the answer's order. Any other
            // payload adds no row.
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
         * The placeholder row gives the relay a value, so the next answer takes the append path in
         * updatePostTags and removes it. postsPage 0 makes the next fetch ask for page 1.
         */
        @JvmStatic
        fun PostTagViewModel.resetTagTalks() {
            hasNext = false
            postsPage = 0
            postListRelay.accept(listOf(FeedItem.PostListEmpty.NothingEmpty))
            // The reset time becomes the time sent with the next fetch.
            lastOffsetDateTime = ZonedDateTime.now().toString()
        }
    }
}
