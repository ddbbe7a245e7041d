/*
 * Turns the episode screen's actions and routes into state for its views. Actions enter through
 * actionRelay (also reached as actions) and routes through screenEvents. The init block builds
 * shared Rx streams from them for the episode fetch, the rent and charge flow, content pages,
 * viewer settings, auto scroll, comments and scrolling. initUseCase hands each stream, with the
 * LiveData or LiveEvent field it feeds, to bind or bindToState, and startupObservables dispatches
 * the first Load. Some streams dispatch actions back into the relay (CoinUpdated, StopAutoScroll,
 * Paused, Load), so one action can set off others, and the log, analytics, appboy and appsFlyer
 * methods reuse the same streams.
 */
package app.episode

import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.R
import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.remote.model.response.ChargeEpisodeResponse
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import app.analytics4.BrazeStore
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.livedata.EventLiveData as LiveEvent
import extensions.combineWith
import app.extensions.filterErrorWithServerErrors as errorMessagesExcept
import app.extensions.filterVellenorErrorByServerError as errorMessagesOf
import app.extensions.filterVellenorError as errors
import extensions.errorsIn
import extensions.errorsOf
import app.extensions.filterErrorOrDefault as failureMessages
import app.extensions.zipWithOther as mapToLatestFrom
import extensions.mapToValueOf
import extensions.onSuccess
import app.extensions.pairWithLiveData as pairWithValueOf
import app.extensions.chainValue as startWithValue
import app.extensions.successes
import extensions.throttleClicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import log.AnalyticsEvent
import log.AppboyEvent
import log.AppsFlyerEvent
import log.LogEvent
import nav.Broadcast
import nav.GlobalEvent
import nav.Navigation
import nav.Output
import nav.ScreenResult
import app.nav.DialogState
import app.nav.Route
import app.nav.UiEvent
import app.nav.ScreenViewModel
import network2.NetworkMonitor
import app.repository2.AppLogRepository
import app.repository2.CoinRepository
import app.repository2.CommentRepository
import app.repository2.EpisodeRepository
import app.repository2.FeatureFlagReader
import app.repository2.PostTagSearchRepository as PostTagRepository
import app.repository2.TitleRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import java.util.concurrent.TimeUnit

/**
 * Dependencies come in through the constructor; episodeRepository is the one left public, the rest
 * are private.
 */
class EpisodeViewModel2(
    val episodeRepository: EpisodeRepository,
    private val titleRepository: TitleRepository,
    private val commentRepository: CommentRepository,
    private val userRepository: UserRepository,
    private val postTagRepository: PostTagRepository,
    private val configRepository: FeatureFlagReader,
    private val coinRepository: CoinRepository,
    private val logRepository: AppLogRepository,
    private val appboyStore: BrazeStore,
    private val globalChannel: ScreenViewModel,
    private val resourcesProvider: ResourceProvider,
    private val networkConnectDetector: NetworkMonitor,
) : BaseEpisodeViewModel() {
    /**
     * A getter over actionRelay, so actions and actionRelay are the same relay; it carries both
     * EpisodeAction and EpisodeEvent values, and each stream picks its own with ofType.
     */
    private val actions get() = actionRelay


    val episodeContent = MutableLiveData<EpisodeState.Content>()
    val scrollState = MutableLiveData<EpisodeState.Scroll>()
    val screenInfo = MutableLiveData<EpisodeState.ScreenInfo>()
    val likeState = MutableLiveData<EpisodeState.Like>()
    val titleInfo = MutableLiveData<EpisodeState.TitleInfo>()
    val viewerSetting = MutableLiveData<EpisodeState.ViewerSetting>()
    val siblingEpisodes = MutableLiveData<EpisodeState.Siblings>()
    val comments = MutableLiveData<EpisodeState.Comments>()
    val commentCount = MutableLiveData<EpisodeState.CommentCount>()
    val scrollToEvent = LiveEvent<EpisodeState.ScrollTo>()
    val contentLoadedEvent = LiveEvent<EpisodeState.ContentLoaded>()
    val restorePositionEvent = LiveEvent<EpisodeState.RestorePosition>()
    val episodeNavigation = LiveEvent<Navigation.Episode>()
    val loginNavigation = LiveEvent<Navigation.Login>()
    val titleNavigation = LiveEvent<Navigation.Title>()
    val commentNavigation = LiveEvent<Navigation.Comment>()
    val postTagNavigation = LiveEvent<Navigation.PostTag>()
    val bottomReachedEvent = LiveEvent<Unit>()
    val episodeFinishedEvent = LiveEvent<Unit>()
    val menuVisibilityChangedEvent = LiveEvent<EpisodeState.MenuVisibilityChanged>()
    val autoScroll = MutableLiveData<EpisodeState.AutoScroll>()
    val shareEvent = LiveEvent<EpisodeState.ShareSheet>()
    val menuVisibility = MutableLiveData<EpisodeState.MenuVisibility>()
    val viewerGuide = MutableLiveData<EpisodeState.Guide>()
    val autoScrollStoppedEvent = LiveEvent<EpisodeState.AutoScrollStopped>()
    val autoScrollAvailable = LiveEvent<EpisodeState.AutoScrollAvailability>()
    val errorMessageEvent = LiveEvent<EpisodeState.ErrorMessage>()
    val episodeReloadedEvent = LiveEvent<Unit>()
    val readLogSentEvent = LiveEvent<Unit>()
    val commentPreviewEvent = LiveEvent<EpisodeState.CommentPreview>()
    /**
     * Seeded with EndReached(false) so observers have a value before any scroll or comment count
     * arrives.
     */
    val endOfEpisode = MutableLiveData<EpisodeState.EndReached>().apply {
        value = EpisodeState.EndReached(false)
    }
    val autoScrollSpeed = MutableLiveData<EpisodeState.AutoScrollSpeed>()
    /**
     * Seeded with progress 0; the binding in initUseCase drops a Scrolled whose progress equals
     * the current value, so a first scroll at progress 0 emits nothing here.
     */
    val scrollProgress = MutableLiveData<EpisodeState.ScrollProgress>().apply {
        value = EpisodeState.ScrollProgress(0)
    }
    val titlePostTags = LiveEvent<EpisodeState.PostTags>()
    val completionLoggedEvent = LiveEvent<Unit>()
    val appboyAttributeEvent = LiveEvent<Unit>()
    val favoriteEvent = LiveEvent<EpisodeState.Favorite>()
    val purchaseDialogEvent = LiveEvent<EpisodeState.PurchaseDialog>()
    val rentDialogEvent = LiveEvent<EpisodeState.RentDialog>()
    val adEvent = LiveEvent<EpisodeState.Ad>()
    val reportNavigation = LiveEvent<Navigation.Report>()
    val chargeResultEvent = LiveEvent<EpisodeState.ChargeResult>()
    val closeNavigation = LiveEvent<Navigation.Close>()
    val coinChangedEvent = LiveEvent<Broadcast.CoinChanged>()
    val pelveViaNavigation = LiveEvent<Navigation.PelveVia>()
    val tagSearchNavigation = LiveEvent<Navigation.TagSearch>()

    /**
     * Each of these is assigned once in init. Those ending in share() multicast one upstream
     * subscription to the bindings and event methods, so repository calls and side effects such as
     * dispatch run once per emission rather than once per subscriber.
     */
    val adRewardActions: Observable<EpisodeAction.AdRewarded>
    val adEpisodeErrorMessages: Observable<String>
    val episode: Observable<Episode>
    val serviceClosedErrors: Observable<VellenorErrorResponse>
    val episodeErrorMessages: Observable<String>
    val rentRequiredSignedOut: Observable<VellenorErrorResponse>
    val ownedCoins: Observable<Long>
    val coinErrorMessages: Observable<String>
    val shouldShowAdFromScreen: Observable<EpisodeState.Ad>
    val rentOptions: Observable<EpisodeState.RentOption>
    val rentInfoErrorMessages: Observable<String>
    val rentDialogData: Observable<EpisodeState.RentOption>
    val chargedEpisode: Observable<ChargeEpisodeResponse>
    val coinShortageErrors: Observable<VellenorErrorResponse>
    val rentItemErrors: Observable<VellenorErrorResponse>
    val chargeErrorMessages: Observable<String>
    val coinConsumedMessages: Observable<String>
    val viewerSettingToggles: Observable<EpisodeState.ViewerSetting>
    val autoScrollToggles: Observable<EpisodeState.AutoScroll>
    val autoScrollStops: Observable<EpisodeState.AutoScroll>
    val likeEpisode: Observable<LikeEpisode>
    val loadContentActions: Observable<EpisodeAction.LoadContent>
    val contentErrorMessages: Observable<String>
    val contents: Observable<EpisodeState.ContentLoaded>
    val viewerSettings: Observable<EpisodeState.ViewerSetting>
    val guide: Observable<EpisodeState.Guide>
    val bottomScrollWithEpisode: Observable<Episode>
    val bottomScrollWithProgress: Observable<Episode>
    /**
     * Starts as an empty list (set in init) and is filled by the comment fetch in
     * startupObservables; as a BehaviorRelay it hands the latest list to the comments binding when
     * it subscribes.
     */
    val bestComments: BehaviorRelay<List<CommentResponse.Content>>
    val menuToggles: Observable<EpisodeState.MenuVisibility>
    val closeActions: Observable<EpisodeAction.Close>
    val commentCountValues: Observable<Int>
    val commentRequests: Observable<Navigation.Comment>
    val showAdForEpisode: Observable<EpisodeState.Ad>
    val episodeListErrorMessages: Observable<String>
    val showAdForEpisodeList: Observable<EpisodeState.Ad>
    val loginRequiredEvents: Observable<Pair<GlobalEvent.LoginRequired, Navigation.Login?>>
    val commentPreviewEpisodes: Observable<Episode>
    val scrolledEpisode: Observable<EpisodeState.ScrolledEpisode>

    init {
        // Each Route.Episode2 contributes AdRewarded(null), which gives withLatestFrom a value
        // before any reward. A later AdRewarded carrying an id replaces it, so pages fetched
        // afterwards are requested with the rewarded flag set.
        adRewardActions = Observable.merge(
            screenEvents.ofType(Route.Episode2::class.java).map { EpisodeAction.AdRewarded(null) },
            actions.ofType(EpisodeAction.AdRewarded::class.java)
        ).share()

        // Only rewards carrying an episode id fetch. They pass true where a normal Load passes
        // false, and switchMap drops a fetch still in flight when another reward arrives.
        val fetchEpisodeFromAd = actions.ofType(EpisodeAction.AdRewarded::class.java)
            .filter { it.episodeId != null }
            .switchMap { episodeRepository.fetchEpisode(it.episodeId ?: 0L, true) }
            .share()
        // These messages are also shown as toasts in observeLoading and close the screen through
        // closeNavigation.
        adEpisodeErrorMessages = fetchEpisodeFromAd.errorMessagesOf(VellenorServerError.EPISODE_ACCESS_EXPIRED)

        // switchMap: a second Load cancels the first fetch if it hasn't finished. Every Load
        // passes through here, including the one dispatched after a charge in startupObservables.
        val fetchEpisode = actions.ofType(EpisodeAction.Load::class.java)
            .switchMap { episodeRepository.fetchEpisode(it.episodeId, false) }
            .share()
        // Both fetch paths feed one Episode stream that emits on every successful fetch; failures
        // are dropped here and handled by the error streams below.
        episode = Observable.mergeArray(fetchEpisode, fetchEpisodeFromAd)
            .successes()
            .map { Episode.of(it) }
            .share()

        // Only the plain fetch's COIN_NOT_RENT and COIN_NOT_FOUND errors count as rent required.
        // They lead to coins and rent info when signed in and to login when signed out, and are
        // kept out of episodeErrorMessages.
        val rentRequired = fetchEpisode.errorsOf(
            VellenorServerError.COIN_NOT_RENT,
            VellenorServerError.COIN_NOT_FOUND
        )
        // SERVICE_CLOSED becomes a ChargeResult with shouldUpdate false in initUseCase rather than
        // an error message.
        serviceClosedErrors = fetchEpisode.errorsOf(VellenorServerError.SERVICE_CLOSED)
        episodeErrorMessages = fetchEpisode.errorMessagesExcept(
            VellenorServerError.SERVICE_CLOSED,
            VellenorServerError.COIN_NOT_RENT,
            VellenorServerError.COIN_NOT_FOUND
        )
        // isSignedIn is checked as each error arrives. Shared because both fetchCoins and
        // fetchRentInfo subscribe to it.
        val rentRequiredSignedIn = rentRequired.filter { userRepository.isSignedIn() }.share()
        rentRequiredSignedOut = rentRequired.filter { !userRepository.isSignedIn() }

        val fetchCoins = rentRequiredSignedIn.switchMap { coinRepository.fetchCoins() }.share()
        // The balance is the sum over all coin entries, e.g. counts 2 and 3 give 5.
        ownedCoins = fetchCoins.successes().map { coins -> coins.sumOf { it.count }.toLong() }
        coinErrorMessages = fetchCoins.failureMessages()

        // Charge info is fetched for the latest Route.Episode2's episodeId, not for anything in
        // the error; switchMap keeps only the newest request.
        val fetchRentInfo = rentRequiredSignedIn
            .mapToLatestFrom(screenEvents.ofType(Route.Episode2::class.java))
            .switchMap { episodeRepository.fetchChargeInfo(it.episodeId) }
            .share()
        val rentInfo = fetchRentInfo.successes()
        // Rent info with hasAd becomes an Ad state, and rentOptions below takes the rest, so each
        // rent info reaches at most one of the two; both also need a Route.Episode2 to have
        // arrived.
        shouldShowAdFromScreen = rentInfo.withLatestFrom(screenEvents.ofType(Route.Episode2::class.java))
            .filter { (info, _) -> info.hasAd }
            .share()
            .map { (info, _) -> EpisodeState.Ad(info) }
            .share()
        rentOptions = rentInfo.withLatestFrom(screenEvents.ofType(Route.Episode2::class.java))
            .filter { (info, _) -> !info.hasAd }
            .map { (info, _) -> EpisodeState.RentOption(info) }
            .share()
        // Rent info without an ad also feeds a viewer setting and hides the guide.
        val rentInfoWithoutAd = rentInfo.filter { !it.hasAd }.share()
        rentInfoErrorMessages = fetchRentInfo.failureMessages()
        // combineLatest waits for both an option and a balance, then re-emits when either changes.
        // Only rentable options pass, and the balance is dropped here because rentDialogs reads it
        // again.
        rentDialogData = Observable.combineLatest(rentOptions, ownedCoins) { option, coins -> option to coins }
            .filter { (option, _) -> option.rentable }
            .map { (option, _) -> option }

        // switchMap: a new ChargeClicked cancels a charge request that hasn't finished.
        val fetchCharge = actions.ofType(EpisodeAction.ChargeClicked::class.java)
            .switchMap { userRepository.requestChargeEpisode(it.item) }
            .share()
        // The dispatch inside map runs once per successful charge, however many subscribe, because
        // share follows it; CoinUpdated then reaches coinUpdateEvents.
        chargedEpisode = fetchCharge.successes()
            .map { response ->
                dispatch(EpisodeAction.CoinUpdated)
                response
            }
            .share()
        // errorsIn takes a range over the ordering of VellenorServerError. Reordering those
        // constants changes which charge errors are counted as coin shortage or rent-item errors.
        coinShortageErrors = fetchCharge.errorsIn(
            VellenorServerError.COIN_SHORTAGE..VellenorServerError.COIN_NOT_FOUND
        )
        // Rent-item errors are the only charge errors reported with shouldUpdate true (see
        // chargeResultEvent).
        rentItemErrors = fetchCharge.errorsIn(
            VellenorServerError.COIN_FREE_ITEM..VellenorServerError.COIN_RENT_ITEM
        )
        // Every other charge error is shown as the common error text; the server's own message is
        // not used.
        chargeErrorMessages = fetchCharge.errorMessagesExcept(
            VellenorServerError.COIN_SHORTAGE,
            VellenorServerError.COIN_FREE_ITEM,
            VellenorServerError.COIN_RENT_ITEM
        ).map {
            resourcesProvider.getString(R.string.common_error_message)
        }
        // consume_coin is used as a format string with usedCoinCount as its one argument, so a
        // charge that used 3 coins fills in 3.
        coinConsumedMessages = chargedEpisode.map { response ->
            resourcesProvider.getString(R.string.consume_coin).format(response.usedCoinCount)
        }

        // Reads the current viewerSetting value at click time and emits it toggled. The result
        // flows into viewerSettings and, through bind, back into viewerSetting, so the next toggle
        // starts from it.
        viewerSettingToggles = actions.ofType(EpisodeAction.ToggleViewerSetting::class.java)
            .mapToValueOf(viewerSetting)
            .map { it.toggled() }
            .share()
        // No value or a disabled state turns auto scroll on, an enabled one turns it off: null
        // gives AutoScroll(true), enabled true gives AutoScroll(false).
        autoScrollToggles = actions.ofType(EpisodeAction.ToggleAutoScroll::class.java)
            .mapToValueOf(autoScroll)
            .map { EpisodeState.AutoScroll(it?.enabled != true) }
            .share()
        // Any stop, pause or touch forces auto scroll off; repeated off values are collapsed by
        // distinctUntilChanged in autoScrollStates.
        autoScrollStops = Observable.merge(
            actions.ofType(EpisodeAction.StopAutoScroll::class.java),
            actions.ofType(EpisodeAction.Paused::class.java),
            actions.ofType(EpisodeAction.Touched::class.java)
        ).map { EpisodeState.AutoScroll(false) }

        // Each route starts with a not-liked LikeEpisode for its episode id, then follows the
        // stored like; switchMap drops the previous route's like stream.
        likeEpisode = screenEvents.ofType(Route.Episode2::class.java)
            .switchMap {
                episodeRepository.getLikeEpisode(it.episodeId)
                    .startWithValue(LikeEpisode(it.episodeId, false))
            }
            .share()

        // Shared because content fetching, login navigation and several log and analytics streams
        // all subscribe.
        loadContentActions = actions.ofType(EpisodeAction.LoadContent::class.java).share()
        // Only pages not yet loaded are requested, throttled against rapid repeats. withLatestFrom
        // drops a LoadContent that arrives before an episode and a reward value exist; the
        // rewarded flag is true once an AdRewarded with an id is the latest. switchMap cancels an
        // older page request.
        val fetchContents = loadContentActions
            .filter { !it.loaded }
            .throttleClicks()
            .withLatestFrom(episode, adRewardActions)
            .switchMap { (_, episode, adReward) ->
                episodeRepository.getEpisodeContents(episode.id, adReward.episodeId != null)
            }
            .share()
        // These three access errors also close the screen through closeNavigation and show a
        // toast.
        contentErrorMessages = fetchContents.errorMessagesOf(
            VellenorServerError.EPISODE_ACCESS_EXPIRED,
            VellenorServerError.COIN_NOT_FOUND,
            VellenorServerError.COIN_NOT_RENT
        )
        contents = fetchContents.successes()
            .map { EpisodeState.ContentLoaded(it) }
            .share()

        // Four sources: the charge info's setting when there is no ad, the route's setting with
        // repeats dropped, the shown episode's direction, and user toggles. Whichever emits last
        // is what viewerSetting holds.
        viewerSettings = Observable.merge(
            rentInfoWithoutAd.map { EpisodeState.ViewerSetting.of(it) },
            screenEvents.ofType(Route.Episode2::class.java)
                .map { EpisodeState.ViewerSetting.of(it) }
                .distinctUntilChanged(),
            // The shown episode gives the setting its direction; binge reading stays as set.
            episode.pairWithValueOf(viewerSetting)
                .map { (episode, setting) -> setting.copy(isVertical = episode.isVertical()) },
            viewerSettingToggles
        ).share()

        // A touch hides the guide; consecutive equal Touched values pass once.
        val touchedGuide = actions.ofType(EpisodeAction.Touched::class.java)
            .distinctUntilChanged()
            .map { EpisodeState.Guide(false) }
            .share()
        // Emits the episode on each fetch and again on each content load, once a like value and an
        // episode are present.
        val shownEpisode = Observable.merge(
            contents.withLatestFrom(likeEpisode, episode).map { (_, _, episode) -> episode },
            episode
        ).map { it }
        // Only the first shown episode decides the guide, 500 ms later, from the latest setting's
        // showGuide. If viewerSettings or screenEvents hasn't emitted yet, that episode is dropped
        // and the next shown one is tried.
        val firstGuide = shownEpisode.withLatestFrom(viewerSettings, screenEvents)
            .map { (_, setting, _) -> EpisodeState.Guide(setting.showGuide) }
            .delay(500L, TimeUnit.MILLISECONDS)
            .take(1)
            .share()
        // The first value comes at least 500 ms after a shown episode, unless rent info without an
        // ad or a touch hides the guide sooner.
        guide = Observable.merge(
            firstGuide,
            rentInfoWithoutAd.map { EpisodeState.Guide(false) },
            touchedGuide
        ).share()

        // A bottom scroll counts only in vertical mode and only when it differs from the previous
        // ScrolledToBottom; it then yields the latest episode.
        bottomScrollWithEpisode = actions.ofType(EpisodeAction.ScrolledToBottom::class.java)
            .distinctUntilChanged()
            .withLatestFrom(viewerSettings)
            .filter { (_, setting) -> setting.isVertical }
            .mapToLatestFrom(episode)
            .share()
        // Only episodes with a next one continue here, to auto-advance and bottomReachedEvent;
        // those without a next one get a toast in observeLoading.
        bottomScrollWithProgress = bottomScrollWithEpisode
            .map { it }
            .filter { it.hasNext }
            .share()

        bestComments = BehaviorRelay.createDefault(emptyList())

        // Taps are limited to one per second, and the current menuVisibility is read. A visible
        // menu is hidden only while connected, so offline a tap on a visible menu is ignored while
        // a hidden menu can still be shown.
        menuToggles = actions.ofType(EpisodeAction.Tapped::class.java)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .mapToValueOf(menuVisibility)
            .filter {
                !it.visible || networkConnectDetector.isConnected
            }
            .share()

        closeActions = actions.ofType(EpisodeAction.Close::class.java).share()

        // Counts comments of the first episode only and starts with 0. It isn't shared, so each
        // subscriber gets its own leading 0 and its own getCommentTotalElements subscription.
        commentCountValues = episode.take(1)
            .switchMap { commentRepository.getCommentTotalElements(it.id) }
            .map { it.totalElements }
            .startWithValue(0)

        // Three ways to open comments: the comment label (needs episode and reward values), a
        // Comments2 route once the first episode exists, and a preview click, which carries its
        // own episode id.
        commentRequests = Observable.merge(
            actionRelay.ofType(EpisodeEvent.Comment.Label::class.java)
                .withLatestFrom(episode, adRewardActions)
                .map { (_, episode, _) -> Navigation.Comment(episode.id) },
            episode.take(1).mapToLatestFrom(screenEvents.ofType(Route.Episode2.Comments2::class.java))
                .map { Navigation.Comment(it.episodeId) },
            actions.ofType(EpisodeAction.CommentPreviewClicked::class.java)
                .map { Navigation.Comment(it.episodeId) }
        ).share()

        // Shared because the season list fetch and the ad lookup below both read the requested
        // title id.
        val episodeListRequests = actions.ofType(EpisodeAction.EpisodeListRequested::class.java)
            .map { it.titleId }
            .share()
        val fetchEpisodeList = episodeListRequests
            .switchMap { titleId -> episodeRepository.fetchSeasonList(titleId) }
            .share()
        showAdForEpisode = Observable.never()
        // A failed season list is shown as the common error text.
        episodeListErrorMessages = fetchEpisodeList.errors()
            .map {
                resourcesProvider.getString(R.string.common_error_message)
            }
            .share()
        // A loaded season list shows an Ad state built from the latest rent info; nothing is shown
        // until some rent info has arrived.
        showAdForEpisodeList = fetchEpisodeList.successes()
            .withLatestFrom(rentInfo, episodeListRequests)
            .map { (_, info, _) -> EpisodeState.Ad(info) }
            .share()

        // A global LoginRequired passes only while signed out, paired with the current
        // loginNavigation value; it then closes this screen through closeNavigation.
        loginRequiredEvents = globalChannel.globalEvents.ofType(GlobalEvent.LoginRequired::class.java)
            .pairWithValueOf(loginNavigation)
            .filter {
                !userRepository.isSignedIn()
            }
            .share()

        // scrolledDown and scrollStopped each follow the nearBottom flag, passing only changes.
        val scrolledDown = actions.ofType(EpisodeAction.Scrolled::class.java)
            .map { it.nearBottom }
            .distinctUntilChanged()
        // The near-bottom flag is combined with whether there are comments, and must settle for
        // 300 ms before emitting.
        val commentBound = scrolledDown
            .combineWith(commentCountValues.map { it > 0 })
            .debounce(300L, TimeUnit.MILLISECONDS)
        val scrollStopped = actions.ofType(EpisodeAction.Scrolled::class.java)
            .map { it.nearBottom }
            .distinctUntilChanged()
            .debounce(300L, TimeUnit.MILLISECONDS)
        // Emits the first episode whenever the latest settled flag is true and the count is above
        // 0, e.g. near the bottom with 4 comments it emits 300 ms after scrolling settles; a count
        // of 0 never emits. All three sources must have emitted first.
        commentPreviewEpisodes = Observable.combineLatest(
            Observable.merge(commentBound, scrollStopped).map { it },
            episode.take(1),
            commentCountValues
        ) { bound, episode, count -> (bound && count > 0) to episode }
            .filter { (bound, _) -> bound }
            .map { (_, episode) -> episode }

        // Scrolls that arrive before the first episode are dropped by withLatestFrom.
        scrolledEpisode = actions.ofType(EpisodeAction.Scrolled::class.java)
            .withLatestFrom(episode)
            .map { (scroll, episode) -> EpisodeState.ScrolledEpisode(scroll, episode) }
    }

    /**
     * Calls observeScreen anew at each use, so every caller gets its own stream.
     */
    private fun screenViewed() = observeScreen()

    /**
     * Properties for analyticsEvents. Both creator values come from the title's first creator, or
     * Creator.none() when the title has none.
     */
    private fun episodeEventProperties(episode: Episode): Map<String, Any?> {
        val firstCreatorFallback = Creator.none()
        val firstCreator = episode.title.creators.firstOrNull() ?: firstCreatorFallback
        val nameCreatorFallback = Creator.none()
        val nameCreator = episode.title.creators.firstOrNull() ?: nameCreatorFallback
        // A mutable map, unlike the read-only one titleEventProperties returns.
        return mutableMapOf(
            "episode_id" to episode.id,
            "episode_name" to episode.name,
            "episode_scroll_direction" to episode.scrollDirection,
            "title_id" to episode.title.id,
            "title_name" to episode.title.name,
            "title_status" to episode.title.status,
            "title_scroll_direction" to episode.title.scrollDirection,
            "title_genres" to episode.title.genres,
            "creator_id" to firstCreator.id,
            "creator_name" to nameCreator.name
        )
    }

    /**
     * Properties for appboyEvents: like episodeEventProperties but with episode_no and without the
     * scroll directions; creators are chosen the same way.
     */
    private fun titleEventProperties(episode: Episode): Map<String, Any?> {
        val firstCreatorFallback = Creator.none()
        val firstCreator = episode.title.creators.firstOrNull() ?: firstCreatorFallback
        val nameCreatorFallback = Creator.none()
        val nameCreator = episode.title.creators.firstOrNull() ?: nameCreatorFallback
        return mapOf(
            "title_id" to episode.title.id,
            "title_name" to episode.title.name,
            "title_status" to episode.title.status,
            "title_genres" to episode.title.genres,
            "episode_id" to episode.id,
            "episode_no" to episode.episodeNumber,
            "episode_name" to episode.name,
            "creator_id" to firstCreator.id,
            "creator_name" to nameCreator.name
        )
    }

    /**
     * Collects the toasts shown over the viewer. Coin, rent info and charge error messages also
     * feed errorMessageEvent, so those errors arrive both as a toast and as an event.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        // Prev and next clicks toast only when the episode has no previous or next one;
        // locked-area taps and charge clicks toast only while offline; the auto scroll toggle
        // toasts only when turning it on.
        return Observable.mergeArray(
            viewerSettingToggles.map { it.message(resourcesProvider) },
            bottomScrollWithEpisode
                .filter { !it.hasNext }
                .map { resourcesProvider.getString(R.string.common_error_message) },
            actions.ofType(EpisodeAction.PrevEpisodeClicked.Unavailable::class.java)
                .throttleClicks()
                .mapToLatestFrom(episode)
                .filter { !it.hasPrev }
                .map { resourcesProvider.getString(R.string.common_error_message) },
            actions.ofType(EpisodeAction.NextEpisodeClicked.Unavailable::class.java)
                .throttleClicks()
                .mapToLatestFrom(episode)
                .filter { !it.hasNext }
                .map { resourcesProvider.getString(R.string.common_error_message) },
            Observable.merge(
                actions.ofType(EpisodeAction.Tapped.OnLockedArea::class.java),
                actions.ofType(EpisodeAction.ChargeClicked::class.java)
            ).throttleClicks()
                .filter { !networkConnectDetector.isConnected }
                .map { resourcesProvider.getString(R.string.common_error_message) },
            autoScrollToggles
                .filter { it.enabled }
                .map { it.message(resourcesProvider) },
            coinErrorMessages,
            rentInfoErrorMessages,
            coinConsumedMessages,
            chargeErrorMessages,
            episodeListErrorMessages,
            adEpisodeErrorMessages,
            contentErrorMessages,
        ).map { UiEvent.ShowToast(it) }
    }

    /**
     * Emits the episode at the first read end, from a Scrolled marked isReadEnd or a
     * ScrolledToBottom with withEpisode, then completes. Each call builds a new stream, so every
     * caller gets its own single emission.
     */
    fun readCompletion(): Observable<Episode> {
        return Observable.merge(
            scrolledEpisode.filter { it.isReadEnd },
            actions.ofType(EpisodeAction.ScrolledToBottom::class.java).filter { it.withEpisode }
        ).mapToLatestFrom(episode)
            .map { it }
            .take(1)
    }

    /**
     * Starts with auto scroll off and passes only changes. Each call builds a separate chain, so
     * the two callers in initUseCase subscribe separately.
     */
    fun autoScrollStates(): Observable<EpisodeState.AutoScroll> {
        return Observable.mergeArray(autoScrollToggles, autoScrollStops)
            .distinctUntilChanged()
            .startWithValue(EpisodeState.AutoScroll(false))
            .map { it }
            .share()
    }

    /**
     * The dialog appears only when the balance is below the price. For example, price 3 with 2
     * coins shows it; 3 coins does not.
     * The screen shown again (back from the coin shop) reads the same price and balance: no second dialog.
     */
    fun purchaseDialogs(): Observable<EpisodeState.PurchaseDialog> {
        // rentOptions only carries rent info without an ad, so an ad episode never gets a purchase
        // dialog.
        return Observable.combineLatest(
            rentOptions,
            ownedCoins,
            screenEvents.ofType(Route.Episode2::class.java)
        ) { option, coins, _ -> option to coins }
            .filter { (option, coins) -> coins < option.price }
            .map { (option, coins) -> EpisodeState.PurchaseDialog(option, coins) }
            .distinctUntilChanged()
    }

    /**
     * Needs a Route.Episode2 and a balance to have arrived; the balance is the latest at emission
     * time, and canRent on the result splits rent dialogs from coin-shortage ones in logEvents.
     */
    fun rentDialogs(): Observable<EpisodeState.RentDialog> {
        return rentDialogData
            .withLatestFrom(screenEvents.ofType(Route.Episode2::class.java), ownedCoins)
            .map { (option, _, coins) -> EpisodeState.RentDialog(option, coins) }
    }

    /**
     * Emits deltas, +1 per SpeedUp and -1 per SpeedDown, not an absolute speed.
     */
    fun autoScrollSpeeds(): Observable<EpisodeState.AutoScrollSpeed> {
        return Observable.merge(
            actions.ofType(EpisodeAction.SpeedUp::class.java).map { 1 },
            actions.ofType(EpisodeAction.SpeedDown::class.java).map { -1 }
        ).map { EpisodeState.AutoScrollSpeed(it) }
    }

    /**
     * super.initUseCase runs first, then each stream is handed to bind with the field it feeds.
     */
    override fun initUseCase() {
        super.initUseCase()
        // Emits Content on each fetched episode and again on each loaded page, with the episode
        // then latest.
        bind(
            Observable.merge(
                contents.withLatestFrom(likeEpisode, episode).map { (_, _, episode) -> episode },
                episode
            ).map { EpisodeState.Content(it) },
            episodeContent
        )
        bind(
            actions.ofType(EpisodeAction.Scrolled::class.java).map { EpisodeState.Scroll(it) },
            scrollState
        )
        bind(
            screenEvents.ofType(Route.Episode2::class.java).map { EpisodeState.ScreenInfo(it.episodeId) },
            screenInfo
        )
        // The new like state is the inverse of the current likeState value, and it is saved before
        // being bound.
        // A signed-out reader's like goes to sign-in instead (loginNavigation).
        val likeChanges = actionRelay.ofType(EpisodeEvent.Like.Click::class.java)
            .filter { userRepository.hasCachedUser() }
            .mapToValueOf(likeState)
            .map { it.toggled() }
            .share()
        // likeChanges is shared, so one toggle per click feeds both this state and the server
        // request below.
        bindToState(
            Observable.merge(
                likeEpisode,
                contents,
                likeChanges.doOnNext { episodeRepository.saveLikeEpisode(it) }
            ).map { EpisodeState.Like.of(it) },
            likeState
        )
        // The like goes to the server as toggled; the server's answer is kept as the episode's like.
        disposables.add(likeChanges.switchMap { episodeRepository.requestSetLikeEpisode(it.episodeId, it.like) }
            .successes().subscribe { episodeRepository.saveLikeEpisode(LikeEpisode.of(it)) })
        // Title info follows the locally observed episode for the current route and is replaced
        // when the route changes.
        bindToState(
            screenEvents.ofType(Route.Episode2::class.java)
                .switchMap { episodeRepository.observeEpisode(it.episodeId) }
                .map { EpisodeState.TitleInfo(it.title) },
            titleInfo
        )
        bind(viewerSettings, viewerSetting)
        // Siblings reload for each fetched episode; switchMap drops the previous episode's query.
        bind(
            episode.switchMap { episodeRepository.getSiblings(it.id) }
                .map { EpisodeState.Siblings(it) },
            siblingEpisodes
        )
        bind(
            bestComments.map { EpisodeState.Comments(it) },
            comments
        )
        // Only the first page of content fires contentLoadedEvent.
        bind(
            contents.filter { it.isFirstPage }.map { it },
            contentLoadedEvent
        )
        // Two sources, each at most once: lastReadPosition when the episode has read history and a
        // Route.Episode2 has arrived, and, 300 ms after the first episode, the first stored
        // readingPosition. Both can fire, giving two RestorePosition events.
        bind(
            Observable.mergeArray(
                Observable.combineLatest(
                    screenRelay.ofType(Route::class.java).filter { it is Route.Episode2 },
                    episode.filter { it.hasReadHistory }
                ) { _, episode -> episode }
                    .take(1)
                    .map { it.lastReadPosition },
                episode.take(1)
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .switchMap { episodeRepository.observeEpisodeProgress(it.id) }
                    .take(1)
                    .map { it.readingPosition }
            ).map { EpisodeState.RestorePosition(it) },
            restorePositionEvent
        )
        bind(
            commentCountValues.map { EpisodeState.CommentCount(it) },
            commentCount
        )
        // Up and down jump to the latest Scrolled action's previous or next position; a negative
        // one such as -1 is dropped, and nothing happens before the first Scrolled.
        bind(
            Observable.merge(
                actions.ofType(EpisodeAction.ScrollUp::class.java)
                    .mapToLatestFrom(actions.ofType(EpisodeAction.Scrolled::class.java))
                    .map { it.previousPosition },
                actions.ofType(EpisodeAction.ScrollDown::class.java)
                    .mapToLatestFrom(actions.ofType(EpisodeAction.Scrolled::class.java))
                    .map { it.nextPosition }
            ).filter { it >= 0 }
                .map { EpisodeState.ScrollTo(it) },
            scrollToEvent
        )
        // Ids of 0 or below mean no neighbour and are dropped. Auto-advance stops auto scroll and
        // waits 2 seconds. Navigation also waits until guide and viewerSettings have each emitted
        // once.
        // A next-episode click within those 2 seconds (the row, the right-edge tap) drops the advance.
        bind(
            Observable.merge(
                actions.ofType(EpisodeAction.PrevEpisodeClicked::class.java)
                    .mapToLatestFrom(episode)
                    .map { it.previousEpisodeId }
                    .filter { it > 0L },
                actions.ofType(EpisodeAction.NextEpisodeClicked::class.java)
                    .mapToLatestFrom(episode)
                    .map { it.nextEpisodeId }
                    .filter { it > 0L },
                bottomScrollWithProgress
                    .doOnNext { dispatch(EpisodeAction.StopAutoScroll) }
                    // Only with binge on does the end move on by itself.
                    .filter { viewerSetting.value?.isBinged == true }
                    .switchMap {
                        // Each new bottom restarts the 2-second wait, since switchMap drops the
                        // pending one. StopAutoScroll is dispatched at the bottom and again when
                        // navigating.
                        Observable.just(it).delay(2L, TimeUnit.SECONDS)
                            .takeUntil(actions.ofType(EpisodeAction.NextEpisodeClicked::class.java))
                    }
                    .map { it.nextEpisodeId }
            ).withLatestFrom(guide, viewerSettings)
                .map { (episodeId, _, _) -> episodeId }
                .doOnNext { dispatch(EpisodeAction.StopAutoScroll) }
                .map { Navigation.Episode(it) },
            episodeNavigation
        )
        // Four ways to require login: loading content, adding a favorite or tapping like without a
        // cached user, and a rent-required error while signed out.
        bind(
            Observable.mergeArray(
                loadContentActions.filter { !userRepository.hasCachedUser() },
                actionRelay.ofType(EpisodeAction.Favorite.Add::class.java).filter { !userRepository.hasCachedUser() },
                actionRelay.ofType(EpisodeEvent.Like.Click::class.java).filter { !userRepository.hasCachedUser() },
                rentRequiredSignedOut
            ).map { Navigation.Login },
            loginNavigation
        )
        bind(
            actions.ofType(EpisodeAction.TitleClicked::class.java)
                .map { it.titleId }
                .map { Navigation.Title(it) },
            titleNavigation
        )
        // Comment navigation waits for the first episode; after that each request passes straight
        // through.
        bind(
            Observable.combineLatest(commentRequests, episode.take(1)) { screen, _ -> screen },
            commentNavigation
        )
        bind(
            actions.ofType(EpisodeAction.PostTagClicked::class.java)
                .map { it.tag }
                .map { Navigation.PostTag(it) },
            postTagNavigation
        )
        // Fires for each vertical bottom scroll on an episode that has a next one.
        bind(
            bottomScrollWithProgress.map { },
            bottomReachedEvent
        )
        // Finished saves read history for the current episode; a vertical bottom scroll sends the
        // read request and then stops auto scroll.
        bind(
            Observable.merge(
                actions.ofType(EpisodeAction.Finished::class.java)
                    .withLatestFrom(episode)
                    .switchMap { (_, episode) -> episodeRepository.saveReadHistory(episode.id) },
                bottomScrollWithEpisode
                    .switchMap { episodeRepository.requestEpisodeRead(it.id) }
                    .doOnNext { dispatch(EpisodeAction.StopAutoScroll) }
            ).map { },
            episodeFinishedEvent
        )
        // The viewer's end of scroll (the fragment's OnEndOfScroll at the bottom) is the bottom
        // reached and the episode finished.
        disposables.add(actionRelay.ofType(EpisodeEvent.OnEndOfScroll::class.java).filter(ConnectedFilter)
            .subscribe { dispatch(EpisodeAction.ScrolledToBottom(true)); dispatch(EpisodeAction.Finished) })
        // A rewarded ad dismissed after its reward (PendingSeekHandler's UserEarnedReward, with the
        // episode the reward recorded) reads the episode as after an ad.
        disposables.add(actionRelay.ofType(EpisodeEvent.UserEarnedReward::class.java).filter { it.episodeId != null }
            .subscribe { dispatch(EpisodeAction.AdRewarded(it.episodeId)) })
        // The visible range the fragment reports as its view goes is the reading position, saved
        // with the loaded episode as its progress (EpisodeProgressUpdater).
        disposables.add(actionRelay.ofType(EpisodeEvent.VisibleRange::class.java).withLatestFrom(episode)
            .subscribe(EpisodeProgressUpdater(this)))
        // Reads the current menuVisibility and emits the opposite as the change event.
        bindToState(
            menuToggles.mapToValueOf(menuVisibility)
                .map { EpisodeState.MenuVisibilityChanged(!it.visible) }
                .share(),
            menuVisibilityChangedEvent
        )
        // Each toggle inverts the current menuVisibility, e.g. visible true becomes false. The
        // seed MenuVisibility(false) goes through the same inversion, so the seeded state is a
        // visible menu.
        bind(
            menuToggles.mapToValueOf(menuVisibility)
                .map { EpisodeState.MenuVisibilityChanged(!it.visible) }
                .share()
                .mapToValueOf(menuVisibility)
                .startWithValue(EpisodeState.MenuVisibility(false))
                .map { EpisodeState.MenuVisibility(!it.visible) },
            menuVisibility
        )
        // Share taps are throttled; logEvents builds its own copy of this chain for ClickShare.
        bind(
            actions.ofType(EpisodeAction.ShareClicked::class.java)
                .throttleClicks()
                .map { EpisodeState.ShareSheet }
                .share(),
            shareEvent
        )
        bind(autoScrollStates(), autoScroll)
        bind(guide, viewerGuide)
        // Each StopAutoScroll also dispatches Paused, which autoScrollStops turns into a second
        // off state that autoScrollStates drops as a repeat.
        bind(
            actions.ofType(EpisodeAction.StopAutoScroll::class.java)
                .map { EpisodeState.AutoScrollStopped }
                .doOnNext { dispatch(EpisodeAction.Paused) },
            autoScrollStoppedEvent
        )
        // Availability is true only in vertical mode. Beyond the leading false, it updates only
        // after every source has emitted; a speed change is not required.
        bind(
            Observable.combineLatest(
                viewerSettings,
                episode,
                autoScrollStates(),
                autoScrollSpeeds().map { }.startWithValue(Unit)
            ) { setting, _, _, _ -> setting.isVertical }
                .map { it }
                .startWithValue(false)
                .map { EpisodeState.AutoScrollAvailability(it) },
            autoScrollAvailable
        )
        // Consecutive equal error messages are shown once.
        bind(
            Observable.merge(
                episodeErrorMessages,
                coinErrorMessages,
                rentInfoErrorMessages,
                chargeErrorMessages
            ).map { EpisodeState.ErrorMessage(it) }
                .distinctUntilChanged(),
            errorMessageEvent
        )
        // A global update with any non-null id refetches the current episode, not the id in the
        // event. The result doesn't flow into episode; it only fires episodeReloadedEvent.
        bind(
            globalChannel.globalEvents.ofType(GlobalEvent.EpisodeUpdated::class.java)
                .filter { it.episodeId != null }
                .mapToLatestFrom(episode)
                .switchMap { episodeRepository.fetchEpisode(it.id, false) }
                .map { },
            episodeReloadedEvent
        )
        // At screen view with the first episode the read is recorded as unfinished, and at read
        // completion, once, as finished. The first part records again each time the screen is
        // viewed.
        bind(
            Observable.mergeArray(
                Observable.combineLatest(screenViewed(), episode.take(1)) { _, episode ->
                    userRepository.updateReadEpisode(episode.title.id, episode.id, episode.episodeNumber, false)
                },
                readCompletion()
                    .mapToLatestFrom(episode)
                    .map { userRepository.updateReadEpisode(it.title.id, it.id, it.episodeNumber, true) }
                    .take(1)
            ),
            readLogSentEvent
        )
        bind(
            commentPreviewEpisodes.map { EpisodeState.CommentPreview(it) },
            commentPreviewEvent
        )
        // Ended means a read-end scroll or an episode with no comments; a leading 0 count before
        // any episode is dropped by withLatestFrom, and repeated values are dropped.
        bind(
            Observable.merge(
                scrolledEpisode.map { it.isReadEnd },
                commentCountValues.withLatestFrom(episode).map { (count, _) -> count == 0 }
            ).distinctUntilChanged()
                .map { EpisodeState.EndReached(it) },
            endOfEpisode
        )
        bind(autoScrollSpeeds(), autoScrollSpeed)
        // Only changed progress updates scrollProgress, e.g. two scrolls at 40 give one emission.
        bind(
            actions.ofType(EpisodeAction.Scrolled::class.java)
                .pairWithValueOf(scrollProgress)
                .filter { (scroll, progress) -> scroll.progress != progress?.value }
                .map { (scroll, _) -> EpisodeState.ScrollProgress(scroll.progress) },
            scrollProgress
        )
        // Post tags load per episode title; failed loads are dropped.
        bind(
            episode.switchMap { postTagRepository.getPostTag(it.title.id) }
                .successes()
                .map { EpisodeState.PostTags(it) },
            titlePostTags
        )
        // Only the first Finished calls sendReadComplete, for the episode then current; the paired
        // scrollProgress value isn't used.
        bind(
            actions.ofType(EpisodeAction.Finished::class.java)
                .pairWithValueOf(scrollProgress)
                .withLatestFrom(episode)
                .map { (_, episode) -> episode }
                .take(1)
                .doOnNext { logRepository.sendReadComplete(it.id) }
                .map { },
            completionLoggedEvent
        )
        // last_read_title is set once, on the first read end; start_read_title is set each time
        // the screen is viewed, with the first episode's title id.
        bind(
            Observable.mergeArray(
                scrolledEpisode.filter { it.isReadEnd }
                    .mapToLatestFrom(episode)
                    .map { appboyStore.setStringUserAttribute("last_read_title", it.title.id.toString()) }
                    .take(1),
                Observable.combineLatest(screenViewed(), episode.take(1)) { _, episode ->
                    appboyStore.setStringUserAttribute("start_read_title", episode.title.id.toString())
                }
            ),
            appboyAttributeEvent
        )
        // Adding needs a signed-in user, since signed-out adds go to login; removing always emits.
        bind(
            Observable.merge(
                actions.ofType(EpisodeAction.Favorite.Add::class.java)
                    .filter { userRepository.isSignedIn() }
                    .map { true },
                actions.ofType(EpisodeAction.Favorite.Remove::class.java)
                    .map { false }
            ).map { EpisodeState.Favorite(it) },
            favoriteEvent
        )
        bind(purchaseDialogs(), purchaseDialogEvent)
        bind(rentDialogs(), rentDialogEvent)
        // An ad comes from a loaded season list or from rent info that has an ad.
        bind(
            Observable.mergeArray(showAdForEpisodeList, shouldShowAdFromScreen),
            adEvent
        )
        bind(
            actions.ofType(EpisodeAction.ReportClicked::class.java)
                .map { Navigation.Report(it.episodeId) },
            reportNavigation
        )
        // Coin shortage and a closed service report with shouldUpdate false; rent-item errors with
        // true.
        bind(
            Observable.merge(
                coinShortageErrors.map { EpisodeState.ChargeResult(it, shouldUpdate = false) },
                serviceClosedErrors.map { EpisodeState.ChargeResult(it, shouldUpdate = false) },
                rentItemErrors.map { EpisodeState.ChargeResult(it, shouldUpdate = true) },
            ),
            chargeResultEvent
        )
        // Close clicks, ad and content access errors, and a login requirement while signed out all
        // close the screen.
        bind(
            Observable.mergeArray(
                actions.ofType(EpisodeAction.CloseClicked::class.java),
                adEpisodeErrorMessages,
                contentErrorMessages,
                loginRequiredEvents
            ).map { Navigation.Close },
            closeNavigation
        )
        // Every successful charge broadcasts a coin change.
        bind(
            chargedEpisode.map { Broadcast.CoinChanged },
            coinChangedEvent
        )
        // Results from other screens: a selected creator opens PelveVia, and a selected tag opens
        // tag search below.
        bind(
            screenResults.ofType(ScreenResult.CreatorSelected::class.java)
                .map { it.creatorId }
                .share()
                .map { Navigation.PelveVia(it) },
            pelveViaNavigation
        )
        bind(
            screenResults.ofType(ScreenResult.TagSelected::class.java)
                .map { it.tag }
                .share()
                .map { Navigation.TagSearch(it) },
            tagSearchNavigation
        )
    }

    /**
     * Startup work: only the first route dispatches Load and saves read history, while every route
     * refetches the comment count and the comments, whose content fills bestComments.
     */
    override fun startupObservables(): List<Observable<*>> {
        return listOf(
            screenEvents.ofType(Route.Episode2::class.java)
                .take(1)
                .map {
                    dispatch(EpisodeAction.Load(it.episodeId))
                    Unit
                },
            screenEvents.ofType(Route.Episode2::class.java)
                .take(1)
                .switchMap {
                    episodeRepository.saveReadHistory(it.episodeId)
                },
            screenEvents.ofType(Route.Episode2::class.java)
                .switchMap {
                    // This fetch is separate from commentCountValues, which reads
                    // getCommentTotalElements.
                    commentRepository.fetchCommentTotalElements(it.episodeId)
                },
            screenEvents.ofType(Route.Episode2::class.java)
                .switchMap {
                    commentRepository.fetchCommentResponse(it.episodeId)
                        .onSuccess { response -> bestComments.accept(response.content) }
                },
            // A charge made in the viewer (its purchase sheet's rent) reads the screen's episode
            // again, now charged.
            chargedEpisode.mapToLatestFrom(screenEvents.ofType(Route.Episode2::class.java))
                .map { dispatch(EpisodeAction.Load(it.episodeId)) },
        )
    }

    /**
     * For the first route, the first locally stored episode gives the title id whose title is
     * fetched and cached.
     */
    override fun lifecycleObservables(): List<Observable<*>> {
        return listOf(
            screenEvents.ofType(Route.Episode2::class.java)
                .take(1)
                .switchMap {
                    episodeRepository.observeEpisode(it.episodeId)
                        .take(1)
                }.switchMap {
                    titleRepository.fetchAndCacheTitle(it.title.id)
                }
        )
    }

    /**
     * Emits once per CoinUpdated, which chargedEpisode dispatches for each successful charge.
     */
    fun coinUpdateEvents(): Observable<Output.CoinUpdated> {
        return actions.ofType(EpisodeAction.CoinUpdated::class.java)
            .map { Output.CoinUpdated }
    }

    /**
     * View and read events fire once each; a rent event fires on every successful charge, with the
     * current episode's id rather than anything from the charge response.
     */
    fun appsFlyerEvents(): Observable<AppsFlyerEvent> {
        return Observable.mergeArray(
            Observable.combineLatest(screenViewed(), episode.take(1)) { _, episode ->
                AppsFlyerEvent.ViewEpisode(episode.id)
            }.take(1),
            scrolledEpisode.filter { it.isReadEnd }
                .mapToLatestFrom(episode)
                .map { AppsFlyerEvent.ReadEpisode(it.id) }
                .take(1),
            chargedEpisode.mapToLatestFrom(episode)
                .map { AppsFlyerEvent.RentEpisode(it.id) },
        )
    }

    /**
     * Start and end of reading, once each, with titleEventProperties.
     */
    fun appboyEvents(): Observable<AppboyEvent> {
        return Observable.mergeArray(
            Observable.combineLatest(screenViewed(), episode.take(1)) { _, episode ->
                AppboyEvent.StartReadEpisode(titleEventProperties(episode))
            }.take(1),
            scrolledEpisode.filter { it.isReadEnd }
                .mapToLatestFrom(episode)
                .map { AppboyEvent.EndReadEpisode(titleEventProperties(it)) }
                .take(1)
        )
    }

    /**
     * The start event has no take(1), so it re-emits whenever observeRecentReadEpisodes changes or
     * the screen is viewed again. The reach-end event waits 100 ms and needs a next episode; it
     * and the end event fire once each.
     */
    fun analyticsEvents(): Observable<AnalyticsEvent> {
        return Observable.mergeArray(
            Observable.combineLatest(
                screenViewed(),
                episode.take(1),
                episodeRepository.observeRecentReadEpisodes()
            ) { _, episode, history ->
                AnalyticsEvent.StartReadEpisode(episodeEventProperties(episode), history)
            },
            readCompletion()
                .mapToLatestFrom(episode)
                .map { AnalyticsEvent.EndReadEpisode(episodeEventProperties(it)) }
                .take(1),
            scrolledEpisode.filter { it.isReadEnd }
                .delay(100L, TimeUnit.MILLISECONDS)
                .mapToLatestFrom(episode)
                .filter { it.hasNext }
                .map { AnalyticsEvent.ReachEpisodeEnd(episodeEventProperties(it)) }
                .take(1),
            actions.ofType(EpisodeAction.TitleClicked::class.java)
                .map { AnalyticsEvent.ClickTitle(it.titleId) },
            contents.filter { it.isFirstPage }
                .withLatestFrom(episode)
                .map { (_, episode) -> AnalyticsEvent.LoadContents(episodeEventProperties(episode)) },
            Observable.combineLatest(commentRequests, episode.take(1)) { screen, _ -> screen }
                .mapToLatestFrom(episode)
                .map { AnalyticsEvent.ClickComment(episodeEventProperties(it)) },
            loadContentActions
                .filter { !userRepository.isSignedIn() }
                .map { AnalyticsEvent.LoadContentWhenSignedOut },
            actions.ofType(EpisodeAction.Favorite.Add::class.java)
                .filter { !userRepository.isSignedIn() }
                .map { AnalyticsEvent.FavoriteWhenSignedOut }
        )
    }

    /**
     * The read end is logged once, the next-episode click only the first time, and previous clicks
     * only for the Logged subtype. rentDialogs and purchaseDialogs are built anew here, so they
     * subscribe separately from the dialog bindings.
     */
    fun logEvents(): Observable<LogEvent> {
        return Observable.mergeArray(
            Observable.combineLatest(screenViewed(), episode.take(1)) { _, episode ->
                LogEvent.ViewEpisode(episode.id)
            },
            readCompletion().map { LogEvent.ReadEpisodeEnd(it.id) },
            actions.ofType(EpisodeAction.ToggleViewerSetting::class.java)
                .withLatestFrom(episode, viewerSettings)
                .map { (_, episode, setting) -> LogEvent.ChangeViewerSetting(episode.id, setting) },
            actions.ofType(EpisodeAction.EpisodeListRequested::class.java)
                .map { LogEvent.ClickEpisodeList(it.titleId) },
            actions.ofType(EpisodeAction.AdLogged::class.java)
                .map { LogEvent.ShowAd(it.episodeId) },
            Observable.mergeArray(showAdForEpisodeList, shouldShowAdFromScreen)
                .map { LogEvent.ShowAdDialog(it) },
            actions.ofType(EpisodeAction.ShareLogged::class.java)
                .withLatestFrom(episode)
                .map { (_, episode) -> LogEvent.Share(episode.id) },
            actions.ofType(EpisodeAction.TitleClicked::class.java)
                .withLatestFrom(episode)
                .map { (_, episode) -> LogEvent.ClickTitle(episode.id) },
            actions.ofType(EpisodeAction.CommentClicked.Preview::class.java)
                .mapToLatestFrom(episode)
                .map { LogEvent.ClickCommentPreview(it.id) },
            actions.ofType(EpisodeAction.CommentClicked.List::class.java)
                .map { LogEvent.ClickCommentList(it.episodeId) },
            actions.ofType(EpisodeAction.NextEpisodeClicked::class.java)
                .withLatestFrom(episode)
                .take(1)
                .map { (_, episode) -> LogEvent.ClickNextEpisode(episode.id) },
            actions.ofType(EpisodeAction.PrevEpisodeClicked.Logged::class.java)
                .mapToLatestFrom(episode)
                .map { LogEvent.ClickPrevEpisode(it.id) },
            rentDialogs()
                .filter { it.canRent }
                .map { LogEvent.ShowRentDialog(it) }
                .share(),
            rentDialogs()
                .filter { !it.canRent }
                .map { LogEvent.ShowCoinShortage(it) }
                .share(),
            purchaseDialogs()
                .withLatestFrom(screenEvents.ofType(Route.Episode2::class.java))
                .map { (dialog, screen) -> LogEvent.ShowPurchaseDialog(screen.episodeId, dialog) }
                .share(),
            loadContentActions
                .withLatestFrom(episode)
                .map { (_, episode) -> LogEvent.LoadContent(episode.id) },
            menuToggles
                .withLatestFrom(episode)
                .map { (visibility, episode) -> LogEvent.ToggleMenu(episode.id, visibility.visible) },
            guide
                .filter { it.visible }
                .withLatestFrom(episode)
                .map { (_, episode) -> LogEvent.ShowGuide(episode.id) },
            actions.ofType(EpisodeAction.ShareClicked::class.java)
                .throttleClicks()
                .map { EpisodeState.ShareSheet }
                .share()
                .mapToLatestFrom(episode)
                .map { LogEvent.ClickShare(it.id) },
            actions.ofType(EpisodeAction.PostTagClicked::class.java)
                .mapToLatestFrom(episode)
                .map { LogEvent.ClickPostTag(it.id) },
            closeActions
                .mapToLatestFrom(episode)
                .map { LogEvent.Close(it.id) },
            screenResults.ofType(ScreenResult.TagSelected::class.java)
                .map { it.tag }
                .share()
                .mapToLatestFrom(episode)
                .map { LogEvent.TagSearchResult(it.id) },
            screenResults.ofType(ScreenResult.CreatorSelected::class.java)
                .map { it.creatorId }
                .share()
                .mapToLatestFrom(episode)
                .map { LogEvent.PelveViaResult(it.id) },
        )
    }

    /**
     * Each close reports the current episode's id; closes before any episode are dropped.
     */
    fun closeEvents(): Observable<Output.Close> {
        return closeActions
            .withLatestFrom(episode)
            .map { (_, episode) -> episode.id }
            .map { Output.Close(it) }
    }

    /**
     * These overrides pass on the event streams as entities: logEvents as LogEntity,
     * analyticsEvents as AmplitudeEventEntity, appboyEvents as BrazeEventEntity, and
     * appsFlyerEvents as AppsFlyerEventEntity.
     */
    override fun observeRefresh(): Observable<LogEntity> = logEvents().map { it.toLogEntity() }
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> = analyticsEvents().map { it.toAmplitudeEntity() }
    override fun observeToastEvents(): Observable<BrazeEventEntity> = appboyEvents().map { it.toBrazeEntity() }
    override fun observeFormEvents(): Observable<AppsFlyerEventEntity> = appsFlyerEvents().map { it.toAppsFlyerEntity() }

    /**
     * A creator's name tapped in the info cell opens the creator's sheet for the episode's title.
     */
    override fun observeErrors(): Observable<UiEvent.ShowMoreBottomSheetDialog> =
        actionRelay.ofType(EpisodeEvent.CreatorClicked::class.java).withLatestFrom(episode)
            .map { (click, episode) -> UiEvent.ShowMoreBottomSheetDialog(DialogState.OwnableDialog.CreatorMenu(click.username, click.name, episode.title.id)) }
}
