/*
 * Drives the my page screen from two sources: the user, episode, title and coin repositories, and
 * the MyPageEvent actions arriving on actionRelay. initUseCase wires each action type or
 * repository stream through small mapper, predicate and consumer objects into its own holder.
 * startupObservables loads the first pick page, while observeBannerEvents and observeRefresh turn
 * the same actions into analytics entities. The pick list lives in balanceEvent and is paged with
 * isLastPage and totalElements, which PickPageReplacer and PickPageAppender write and
 * HasMorePagesPredicate and PickItemsMapper read.
 */
package mypage

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.state.CommentReplyTextWatcher
import app.extensions.chainValue
import app.extensions.debounceOneSecond
import app.extensions.successes
import app.extensions.toSafeObservable
import app.nav.NavCommand
import app.relay.AgreeDataRelay
import app.repository2.CoinRepository
import app.repository2.EpisodeRepository
import app.repository2.TitleRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.data.local.entity.PickTitleDetail
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import androidx.lifecycle.MutableLiveData

class MyPageViewModel2(
    val episodeRepository: EpisodeRepository,
    val userRepository: UserRepository,
    val titleRepository: TitleRepository,
    val resourcesProvider: ResourceProvider,
    val coinRepository: CoinRepository
) : MyPageBaseViewModel() {

    /**
     * True once a fetched pick page reports last. While it is true, HasMorePagesPredicate drops
     * every LoadMore.
     */
    var isLastPage: Boolean = false
    /**
     * Total pick count from the latest page response, shown in PickItemsMapper's CountItem. It
     * stays 0 until a page arrives.
     */
    var totalElements: Int = 0

    val headerState = MutableLiveData<MyPageState.TabSelected>()
    val userLiveData = MutableLiveData<MyPageState.Header>()
    val titleList = MutableLiveData<MyPageState.RecentReadItems>()
    val loadMoreEvent = CommentReplyTextWatcher<Unit>()
    val myPageState = MutableLiveData<MyPageState.PickTitleItems>()
    val viewEvent = CommentReplyTextWatcher<Unit>()
    val cardClickEvent = CommentReplyTextWatcher<MyPageState.RecentReadDeleteRequested>()
    val myPage = CommentReplyTextWatcher<NavCommand.NavigateToSetting>()
    val settingsEvent = CommentReplyTextWatcher<NavCommand.NavigateToTitle>()
    val openTalkEvent = CommentReplyTextWatcher<NavCommand.NavigateToProfile>()
    val navigateEvent = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()
    val clickEvent = CommentReplyTextWatcher<NavCommand.NavigateToTitleList>()
    val signInEvent = CommentReplyTextWatcher<NavCommand.NavigateToZenreRex>()
    val viewModelEvent = CommentReplyTextWatcher<NavCommand.NavigateToCoin>()
    val updatedEvent = MutableLiveData<MyPageState.UserStateChanged>()
    val debounceEvent = CommentReplyTextWatcher<Unit>()
    val logStateFlow = CommentReplyTextWatcher<MyPageState.ShowMessage>()
    /**
     * Holds the accumulated pick titles. PickPageReplacer sets it to the first page,
     * PickPageAppender extends it, and signed-out users get an empty list; the value is then
     * combined with the current user for myPageState.
     */
    val balanceEvent = AgreeDataRelay<List<PickTitleDetail>>()

    /**
     * The screen's view model (com.vellenor.ui.mypage.MyPageViewModel) reads the streams above
     * under these names.
     */
    val userState get() = userLiveData
    val dataEvents get() = titleList
    val episodeListState get() = myPageState
    val pickListState get() = loadMoreEvent
    val pickTitleEvent get() = myPage
    val titleClickEvent get() = cardClickEvent
    val tagState get() = debounceEvent
    val screenEvents3 get() = settingsEvent
    val pointEvents get() = navigateEvent
    val episodeSelectEvent get() = clickEvent
    val logEvent get() = signInEvent
    val toastEvent get() = viewModelEvent
    val userNameState get() = updatedEvent
    val titleState get() = logStateFlow
    val navigateToProfile get() = openTalkEvent

    /**
     * Used as the page size both for the first pick page in startupObservables and for every
     * LoadMore page.
     */
    val pageSize: Int = 30

    /**
     * Only signed users pass ofType. switchMap drops an unfinished coin fetch when the user emits
     * again, and CoinTextMapper turns the coin result into the greeting string.
     */
    val userGreeting: Observable<String> =
        userRepository.observeCurrentUser()
            .ofType(User.SignedUser::class.java)
            .switchMap { coinRepository.fetchCoins().map(CoinTextMapper(this)) }
            .map { it }

    /**
     * Signed-out users get the fixed coin_hello resource string. This stream is merged with
     * userGreeting at the end of initUseCase, so either kind of user produces a text.
     */
    val noneSignedGreeting: Observable<String> =
        userRepository.observeCurrentUser()
            .ofType(User.NoneSignedUser::class.java)
            .map { resourcesProvider.getString(R.string.coin_hello) }

    /**
     * Refresh throttled by debounceOneSecond. It feeds both debounceEvent and the ZENREREX click
     * log.
     */
    val sectionTitle: Observable<MyPageEvent.Refresh> =
        actionRelay
            .ofType(MyPageEvent.Refresh::class.java)
            .debounceOneSecond()

    /**
     * Login and Share are subscribed twice each, once per destination, and each subscription has
     * its own debounce chain. For Login the two predicates negate each other, so a Login normally
     * lands in just one of openTalkEvent and navigateEvent. OpenSettings reaches navigateEvent
     * without any debounce.
     */
    override fun initUseCase() {
        super.initUseCase()

        // Each scroll value is paired with the one before it. For extracted values 0, 5 and 12,
        // buffer(2, 1) gives [0, 5] and then [5, 12], so ScrollPositionMapper receives (0, 5) and
        // (5, 12) and can compare them for headerState.
        actionRelay
            .ofType(MyPageEvent.Scrolled::class.java)
            .map(ListItemExtractor)
            .chainValue(0)
            .buffer(2, 1).map { it[0] to it[1] }
            .map(ScrollPositionMapper)
            .bindToState(headerState)

        // Every user emission rebuilds the header through ProfileMapper.
        userRepository.observeCurrentUser()
            .map(ProfileMapper(this))
            .bindToState(userLiveData)

        // Recent reads go through RecentItemsMapper, so an empty history still reaches titleList
        // as a single EmptyItem.
        episodeRepository.observeRecentReadEpisodes()
            .map { it }
            .map(RecentItemsMapper)
            .map(WrapEpisodeListEvent)
            .bindToState(titleList)

        // LoadMore is dropped once isLastPage is set. switchMap disposes a page request still in
        // flight when the next LoadMore arrives, so only the newest request appends; loadMoreEvent
        // gets a Unit for each appended page.
        actionRelay
            .ofType(MyPageEvent.LoadMore::class.java)
            .filter(HasMorePagesPredicate(this))
            .switchMap(LoadPickPageAction(this))
            .map { Unit }
            .bindToState(loadMoreEvent)

        // combineLatest waits until both the user and balanceEvent have a value, then rebuilds the
        // pick items whenever either one changes. For signed-out users, the empty list pushed in
        // startupObservables is what lets it start.
        Observables.combineLatest(userRepository.observeCurrentUser(), balanceEvent)
            .map(PickItemsMapper(this))
            .map(WrapPickTitleListEvent)
            .bindToState(myPageState)

        // doAfterNext saves the episode only after viewEvent has been handed its Unit.
        actionRelay
            .ofType(MyPageEvent.ContinueReadClicked::class.java)
            .doAfterNext(RecentReadConsumer(this))
            .map(ToUnitMapper)
            .bindToState(viewEvent)

        // RecentReadUpdateConsumer runs after cardClickEvent receives the mapped value, and
        // cancelRecentReadDelete reads that same holder.
        actionRelay
            .ofType(MyPageEvent.ItemSelected::class.java)
            .map(RecentReadEpisodeMapper)
            .doAfterNext(RecentReadUpdateConsumer(this))
            .bindToState(cardClickEvent)

        // Logout ends in myPage, whose element type is NavigateToSetting.
        actionRelay
            .ofType(MyPageEvent.Logout::class.java)
            .map(DefaultActionMapper)
            .map(ActionWrapper)
            .bindToState(myPage)

        // Each kind of title click is mapped by its own mapper and merged into settingsEvent. The
        // same actions also feed observeBannerEvents and observeRefresh.
        Observable.merge(
            actionRelay.ofType(MyPageEvent.PickTitleClicked::class.java).map(PickTitleIdMapper.instance),
            actionRelay.ofType(MyPageEvent.RecentReadClicked::class.java).map(RecentReadTitleIdMapper.instance)
        )
            .map(StateWrapper)
            .bindToState(settingsEvent)

        // Signed-in users go to their profile
        Observable.mergeArray(
            actionRelay.ofType(MyPageEvent.Login::class.java).debounceOneSecond()
                .filter(IsSignedInPredicate(this)),
            actionRelay.ofType(MyPageEvent.Share::class.java).debounceOneSecond()
                .filter(HasItemsFilter(this))
        )
            .map(SignInActionMapper)
            .bindToState(openTalkEvent)

        // Everyone else is sent to sign in
        Observable.merge(
            actionRelay.ofType(MyPageEvent.Login::class.java).debounceOneSecond()
                .filter(IsNotSignedInPredicate(this)),
            actionRelay.ofType(MyPageEvent.Share::class.java).debounceOneSecond()
                .filter(NoItemsFilter(this)),
            actionRelay.ofType(MyPageEvent.OpenSettings::class.java)
        )
            .map(OpenPageMapper)
            .bindToState(navigateEvent)

        // ItemClicked passes through ZeroCountMapper and then ItemMapper before reaching
        // clickEvent; observeRefresh logs it as well.
        actionRelay
            .ofType(MyPageEvent.ItemClicked::class.java)
            .map(ZeroCountMapper.instance)
            .map(ItemMapper.instance)
            .bindToState(clickEvent)

        actionRelay
            .ofType(MyPageEvent.Back::class.java)
            .map(EmptyActionMapper)
            .bindToState(signInEvent)

        // This is a separate subscription to observeCurrentUser from the header chain, and it
        // feeds updatedEvent.
        userRepository.observeCurrentUser()
            .map(UserMyResponseMapper(this))
            .map(UserInfoWrapper)
            .bindToState(updatedEvent)

        // Reuses the debounced sectionTitle. observeRefresh subscribes to it again, so each
        // consumer runs its own debounce.
        sectionTitle
            .map(UnitMapper)
            .bindToState(debounceEvent)

        actionRelay
            .ofType(MyPageEvent.Retry::class.java)
            .map(InitialLoadMapper)
            .bindToState(viewModelEvent)

        // This chain uses bind, while every other chain here uses bindToState.
        Observable.merge(userGreeting, noneSignedGreeting)
            .map(WrapTextEvent)
            .bind(logStateFlow)
    }

    /**
     * Undoes the last swipe-delete: the recent read is written back, no longer flagged as deleted.
     */
    fun cancelRecentReadDelete() {
        // Nothing is saved while cardClickEvent has no value.
        cardClickEvent.value?.let {
            // copy keeps every other field of the stored episode and only clears deleted.
            episodeRepository.saveRecentReadEpisode(it.recentReadEpisode.copy(deleted = false))
        }
    }

    /**
     * Returns two loads: the pick list that follows the current user, and fetchMe.
     */
    override fun startupObservables(): List<Observable<*>> {
        // distinctUntilChanged skips repeated equal users, so the first pick page is refetched
        // only when the user changes. switchMap drops a fetch that belongs to a user who has since
        // changed.
        val loadSignedMyPageData = userRepository
            .observeCurrentUser()
            .distinctUntilChanged()
            .switchMap { user ->
                when (user) {
                    is User.SignedUser -> titleRepository
                        .fetchPickTitleDetail(1, pageSize)
                        .successes().map(PickPageReplacer(this))
                    is User.NoneSignedUser -> {
                        // Pushing the empty list gives combineLatest in initUseCase a value to
                        // pair with, so PickItemsMapper yields SignInItem. It also leaves
                        // PickPageAppender a non-null list to extend.
                        balanceEvent.accept(emptyList())
                        // Emits Unit so this branch matches the Unit stream of the signed branch.
                        Observable.just(Unit)
                    }
                }
            }

        val loadCurrentUser = userRepository.fetchMe()
        return listOf(loadSignedMyPageData, loadCurrentUser)
    }

    /**
     * Builds Amplitude entities for the two title clicks. PickTitleClickEvent and
     * RecentTitleClickEvent share an event name and differ only in list_type.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> = Observable.mergeArray(
        actionRelay.ofType(MyPageEvent.PickTitleClicked::class.java).map(PickTitleClickEvent),
        actionRelay.ofType(MyPageEvent.RecentReadClicked::class.java).map(RecentTitleClickEvent)
    )

    /**
     * Builds LogEntity items for the same clicks plus ItemClicked, Scrolled and the debounced
     * Refresh. Refresh becomes a countClick entry through TalkTagMapper and ClickCountEvent.
     */
    override fun observeRefresh(): Observable<LogEntity> = Observable.mergeArray(
        actionRelay.ofType(MyPageEvent.RecentReadClicked::class.java).map(RecentTitleClickMapper),
        actionRelay.ofType(MyPageEvent.PickTitleClicked::class.java).map(PickTitleClickMapper),
        actionRelay.ofType(MyPageEvent.ItemClicked::class.java).map(TitleListClickMapper),
        actionRelay.ofType(MyPageEvent.Scrolled::class.java).map(ListClickMapper),
        sectionTitle.map(TalkTagMapper).map(ClickCountEvent)
    )
}
