/*
 * Turns user actions, lifecycle events and screen routes from the base class relays, together with
 * repository streams, into LiveData UI state, navigation commands, toasts and Amplitude and Braze
 * analytics entities. initUseCase calls the base setup first, then subscribes the analytics stream
 * and pairs each derived Observable with one LiveData field through bindToState. The other
 * override methods each return a stream or list of streams for the base class to use.
 * networkConnectedFilter is shared by three bindings. marketingConsentState and errorLotteryStream
 * build a new chain on every call, so their side effects and request calls run once in each chain
 * that subscribes to them.
 */
package app.analytics.event

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.extensions.chainValue
import app.extensions.pairWithLiveData
import app.extensions.debounceOneSecond
import app.extensions.filterError
import app.extensions.filterSuccess
import app.extensions.zipWithOther
import app.extensions.withLatestValue
import app.extensions.successes
import app.state.CommentReplyTextWatcher as SingleLiveEvent
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.AgreementRepository
import app.repository2.AutoplayRepository
import app.repository2.EpisodeRepository
import app.repository2.FeatureFlagReader
import app.repository2.HomeRepository
import app.repository2.InfoRepository
import app.repository2.NewsRepository
import app.repository2.RalviVelRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import com.vellenor.data.local.entity.LotteryTitle
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.RalviVelTotalCount
import com.vellenor.data.local.entity.RecentReadEpisode
import network2.NetworkMonitor
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as m_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as j0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as x_2

open class HomeViewModel2(
    private val episodeRepository: EpisodeRepository,
    val settingRepository: AgreementRepository,
    private val ralviVelRepository: RalviVelRepository,
    private val userRepository: UserRepository,
    val infoRepository: InfoRepository,
    val newsRepository: NewsRepository,
    private val mainRepository: HomeRepository,
    private val configRepository: FeatureFlagReader,
    private val videoAutoplayStatusRepository: AutoplayRepository,
    val resourcesProvider: ResourceProvider,
    val networkConnectDetector: NetworkMonitor,
) : HomeEventViewModelBase() {

    /**
     * Wraps each value from mainRepository.getHomeState() in HomesState.
     */
    val remoteCallState = MutableLiveData<HomeUiState.HomesState>()
    /**
     * Fed by BannerClicked actions, carrying the banner's targetUrl.
     */
    val subtitleMoreClicks = SingleLiveEvent<HomeUiState.SubThemeMoreState>()
    /**
     * Holds recent-read episodes combined with their progress, starting from an empty list.
     */
    val recentReadEpisodes = MutableLiveData<HomeUiState.RecentReadEpisodesState>()
    /**
     * Toggled by SearchBarClicked. Each new value is derived from this field's own current value.
     */
    val bannerVisible = MutableLiveData<HomeUiState.CompanyInfoState>()
    /**
     * Holds the combined profile, slogan image, total count and news-check toolbar state.
     */
    val toolbarState = MutableLiveData<HomeUiState.ToolbarState>()
    /**
     * Fires when HomeTabClicked arrives while the network is connected.
     */
    val refreshSignal = SingleLiveEvent<Unit>()
    /**
     * Fires on the home main tab route, NoticeTabClicked or EventBannerClicked, but only while a
     * cached user exists.
     */
    val consentEvents = SingleLiveEvent<Unit>()
    /**
     * Fires NoneState for each MyPageClicked action.
     */
    val noticeEvents = SingleLiveEvent<HomeUiState.NoneState>()
    /**
     * Fires DismissState on OnCreate events that pass IsOldAccountFilter.
     */
    val reloadEvents = SingleLiveEvent<HomeUiState.DismissState>()
    /**
     * Carries a successful lottery title response, converted through LotteryTitle.of.
     */
    val lotteryTitleEvents = SingleLiveEvent<HomeUiState.LotteryThemeDialogState>()
    /**
     * Carries whether video autoplay is on together with network connectivity at that moment.
     */
    val networkStatus = SingleLiveEvent<HomeUiState.VideoState>()
    /**
     * Fed by SplashViewed actions, which also trigger NewsCheckEmitter.
     */
    val shortcutEvents = SingleLiveEvent<NavCommand.NavigateToNews>()
    /**
     * Title navigation from seven kinds of title click, sent through one shared debounceOneSecond.
     */
    val targetMoveEvents = SingleLiveEvent<NavCommand.NavigateToTitle>()
    /**
     * Web navigation from notice and menu clicks.
     */
    val webNavigationEvents = SingleLiveEvent<NavCommand.NavigateToWeb>()
    /**
     * External browser navigation from SNS and shortcut clicks.
     */
    val externalLinkEvents = SingleLiveEvent<NavCommand.NavigateToWebBrowser>()
    /**
     * Filled from VideoClicked through TitleIdMapper2.
     */
    val genreSelectionEvents = SingleLiveEvent<NavCommand.NavigateToVideoViewer>()
    /**
     * Filled with the video list route on each CommentClicked.
     */
    val popupEvents = SingleLiveEvent<NavCommand.NavigateToVideoList>()
    /**
     * Holds MainTitleState. Consecutive equal states are dropped before they reach this field.
     */
    val debouncedRefresh = SingleLiveEvent<HomeUiState.MainTitleState>()
    /**
     * Holds the nickname derived from the current user.
     */
    val userStateFlow = MutableLiveData<HomeUiState.NicknameState>()

    // Passes the action on only while the network is connected
    private val networkConnectedFilter = m_2(
        actionRelay.ofType(AnalyticsEvent.HomeTabClicked::class.java),
        Predicate { networkConnectDetector.isConnected }
    )

    /**
     * Builds the main-screen title click entity from its arguments. The companion function calls
     * it, and it uses the same event name and keys as the recent-read branch in
     * observeAmplitudeEvents, which fixes the section instead of taking it as an argument.
     */
    fun buildTitleClickEvent(
        screen: String,
        titleId: Long,
        titleName: String,
    ): AmplitudeEventEntity = AmplitudeEventEntity(
        AmplitudeEventEntity.EventCategory.Main,
        "click_title_on_main_screen",
        mapOf(
            "section" to screen,
            "title_id" to titleId,
            "title_name" to titleName
        )
    )

    /**
     * Emits true for NoticeTabClicked and false for EventBannerClicked, and stores the matching
     * marketing agreement first. Each call returns a new chain. observeLoading and
     * observeBannerEvents both call this method, so one click writes the same value once per
     * subscribed chain.
     */
    fun marketingConsentState(): Observable<Boolean> {
        val accepted = x_2(
            actionRelay.ofType(AnalyticsEvent.NoticeTabClicked::class.java).doOnNext {
                // doOnNext runs before the map, so the setting is already stored when true reaches
                // the toast or analytics mapping.
                settingRepository.setMarketingAgreed(true)
            }
        ) { true }
        val denied = x_2(
            actionRelay.ofType(AnalyticsEvent.EventBannerClicked::class.java).doOnNext {
                settingRepository.setMarketingAgreed(false)
            }
        ) { false }

        return Observable.merge(accepted, denied)
    }

    /**
     * Merges SearchSubmitted and LogoutClicked, runs them through debounceOneSecond, then keeps
     * only triggers that arrive while a cached user exists. observeLoading builds the same merge
     * with the inverse predicate for its login toast.
     */
    fun errorLotteryStream(): m_2<AnalyticsEvent> {
        val trigger = Observable.merge<AnalyticsEvent>(
            actionRelay.ofType(AnalyticsEvent.SearchSubmitted::class.java),
            actionRelay.ofType(AnalyticsEvent.LogoutClicked::class.java),
        ).debounceOneSecond()

        // hasCachedUser is read for each item as it passes the debounce, not when the stream is
        // built.
        return m_2(trigger) { userRepository.hasCachedUser() }
    }

    /**
     * Merges three toast sources into ShowToast events: the login-required message when a lottery
     * trigger comes with no cached user, the accepted or denied consent message, and the generic
     * error message when the lottery request chain fails.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        val logoutError = x_2(
            m_2(
                Observable.merge<AnalyticsEvent>(
                    actionRelay.ofType(AnalyticsEvent.SearchSubmitted::class.java),
                    actionRelay.ofType(AnalyticsEvent.LogoutClicked::class.java),
                ).debounceOneSecond()
            ) { !userRepository.hasCachedUser() }
        ) { resourcesProvider.getResourceString(R.string.common_have_to_login) }

        // true selects the accepted string and false the denied string, mirroring the values
        // stored in marketingConsentState.
        val consentToast = x_2(marketingConsentState()) {
            if (it) {
                resourcesProvider.getResourceString(R.string.event_banner_consent_accepted_toast)
            } else {
                resourcesProvider.getResourceString(R.string.event_banner_consent_denied_toast)
            }
        }

        // ClickSubjectProvider.apply returns an Observable per trigger, and filterError keeps its
        // failures. initUseCase uses the same chain with filterSuccess for lotteryTitleEvents.
        // Because each call to errorLotteryStream is separate, apply runs once in each chain for a
        // single click.
        val errors = x_2(
            errorLotteryStream()
                .flatMap { ClickSubjectProvider(this).apply(it) }
                .filterError()
        ) { resourcesProvider.getResourceString(R.string.common_error_message) }

        // mergeArray passes each string through as it arrives. Order between the three sources
        // follows emission time only.
        return x_2(
            Observable.mergeArray(
                logoutError,
                consentToast,
                errors
            )
        ) { UiEvent.ShowToast(it) }
    }

    /**
     * Maps each action or lifecycle type to one AmplitudeEventEntity in a single merged stream.
     * Several action types are also mapped in observeBannerEvents or used for navigation, so one
     * click can log two entities. For example, RankingClicked logs click_title_on_ranking_screen
     * here and click_button_on_ranking_screen there.
     */
    fun observeAmplitudeEvents(): Observable<AmplitudeEventEntity> {
        return Observable.mergeArray<AmplitudeEventEntity>(
            // app open 이벤트
            x_2(lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)) {
                // Every OnCreate logs view_main_screen with no parameters. NoticeTitleClicked and
                // ShortcutClicked reuse that event name below.
                AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.Main, "view_main_screen")
            }, // 웹툰 앱 시작 이벤트

            x_2(actionRelay.ofType(AnalyticsEvent.TitleListViewed::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_title_list_screen",
                    mapOf(
                        "navigation_bar_title" to it.navigationBarTitle,
                        "section" to it.section,
                        "title_id" to it.titleId,
                        "title_name" to it.titleName,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.SubThemeClicked::class.java)) { event -> // 웹툰 클릭
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_theme_list_screen",
                    mapOf(
                        "navigation_bar_title" to event.navigationBarTitle,
                        "section" to event.subThemeType,
                        "theme" to event.themeId,
                        "button_name" to event.titleName,
                    )
                )
            },

            // 웹툰 클릭 이벤트
            x_2(actionRelay.ofType(AnalyticsEvent.MainRecommendTitleClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_recommend_title_list_screen",
                    mapOf(
                        "title_id" to event.titleId,
                        "title_name" to event.recommendName
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.TitleViewed::class.java)) {
                // navigation_bar_title is a fixed string here, while section and button_name come
                // from the event.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_title_screen",
                    mapOf(
                        "navigation_bar_title" to "메인 페이지",
                        "section" to it.section,
                        "button_name" to it.title,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.MainRecommendTitleViewed::class.java)) {
                // Carries no parameters, so repeated views cannot be told apart.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_recommend_title_list_screen"
                )
            },

            // 프로모션 & 배너
            x_2(
                actionRelay.ofType(AnalyticsEvent.SplashViewed::class.java)
                    .withLatestValue(newsRepository.observeNewsCheck())
            ) { (it, _) ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_banner_icon_on_main_screen",
                    mapOf(
                        "event_id" to it.id,
                        "notice_id" to it.noticeId,
                        "banner_id" to "200064",
                        "link_type" to "앱 내 링크",
                        "banner_name" to it.title,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.BannerClicked::class.java)) {
                // bannerOrder is logged under notice_id and targetUrl under link_type.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_banner_on_main_screen",
                    mapOf(
                        "event_id" to it.bannerId,
                        "notice_id" to it.bannerOrder,
                        "link_type" to it.targetUrl
                    )
                )
            },

            x_2(
                x_2(actionRelay.ofType(AnalyticsEvent.SnsClicked::class.java), SnsTypeNameMapper)
            ) { snsName ->
                val eventName = when (snsName) {
                    // SnsTypeNameMapper's result is compared with the Sns enum constant names, so
                    // it must match them exactly. Any other string falls to the else branch and is
                    // logged with an empty event_name.
                    Sns.FACEBOOK.name -> "페이스북버튼"
                    Sns.INSTAGRAM.name -> "인스타그램버튼"
                    Sns.YOUTUBE.name -> "유튜브버튼"
                    Sns.NAVER.name -> "네이버블로그버튼"
                    Sns.KAKAO.name -> "카카오채널버튼"

                    else -> ""
                }

                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_sns_on_main_screen",
                    mapOf("event_name" to eventName)
                )
            },

            // Ranking 페이지 이벤트
            x_2(actionRelay.ofType(AnalyticsEvent.RankingClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_ranking_screen",
                    mapOf(
                        "ranking_section" to event.rankingListName,
                        "user_selected_genre" to event.sortType,
                        "ranking_updated_at" to event.editedAt,
                        "title_id" to event.titleId,
                        "title_name" to event.titleName
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.RecentReadEpisodeTitleClicked::class.java)) {
                // Same event name and keys as buildTitleClickEvent, but the section is fixed for
                // recent reads.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_main_screen",
                    mapOf(
                        "section" to "최근 본 만화",
                        "title_id" to it.titleId,
                        "title_name" to it.titleName,
                    )
                )
            },

            // 공지 포스트 클릭해서 들어갈 때
            x_2(actionRelay.ofType(AnalyticsEvent.NoticeClicked.NoticeTitleClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_main_screen",
                    mapOf(
                        "section" to event.section,
                        "title" to event.title,
                    )
                )
            },

            // 게시물 선택
            x_2(actionRelay.ofType(AnalyticsEvent.NoticeClicked.NoticeListClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_main_screen",
                    mapOf(
                        "section" to event.section,
                        "title" to event.title,
                    )
                )
            },

            // 이벤트 당첨자 보기
            x_2(actionRelay.ofType(AnalyticsEvent.SearchSubmitted::class.java)) {
                // SearchSubmitted is also a lottery trigger in errorLotteryStream, so the same
                // action drives both this log and the request chain.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    eventName = "click_button_on_main_screen",
                    params = mapOf(
                        "section" to "이벤트 당첨자 발표",
                        "title" to "당첨자 보기",
                    )
                )
            },

            // 동영상 보기 VideoClicked
            x_2(actionRelay.ofType(AnalyticsEvent.VideoClicked::class.java)) {
                // Parameters are taken straight from the event without any conversion.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_on_main_screen",
                    mapOf(
                        "playlist_id" to it.videoId,
                        "video_title" to it.videoUrl
                    )
                )
            },

            // 영상 중 타이틀 누름
            x_2(actionRelay.ofType(AnalyticsEvent.VideoTitleClicked::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_title_on_main_screen",
                    mapOf(
                        "video_id" to it.videoId,
                        "title_id" to it.titleId,
                        "video_title" to it.titleName
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.SettingsClicked::class.java)) {
                // The event's title is logged as section and its itemName as title.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_main_screen",
                    mapOf(
                        "section" to it.title,
                        "title" to it.itemName,
                    )
                )
            },

            x_2(
                Observable.mergeArray(
                    x_2(actionRelay.ofType(AnalyticsEvent.RankingListViewed::class.java)) { it.rankingListName to it.sortType },
                    x_2(actionRelay.ofType(AnalyticsEvent.RankingGenreClicked::class.java)) { it.rankingListName to it.sortType }
                )
            ) { (tab, sortType) ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_ranking_screen",
                    mapOf(
                        "ranking_section" to tab,
                        "user_selected_genre" to sortType
                    )
                )
            },

            // 큐레이션 페이지
            x_2(actionRelay.ofType(AnalyticsEvent.SubThemeViewed::class.java)) {
                // SubThemeViewed and SubThemeSecondViewed log the same event name with no
                // parameters.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_theme_list_screen"
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.SubThemeSecondViewed::class.java)) {
                // Indistinguishable in analytics from the branch above.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_theme_list_screen"
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.LogoutClicked::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "create_user_id"
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.ShortcutClicked::class.java).debounceOneSecond()) {
                // Only this branch runs its source through debounceOneSecond before mapping, so
                // rapid repeated shortcut taps are handled differently from every other action
                // here.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_main_screen"
                )
            },
        )
    }

    /**
     * super.initUseCase() runs first so the base setup is done before any bindings are made. Each
     * bindToState call then attaches one derived stream to one LiveData field. The order of the
     * bindings does not matter between them.
     */
    override fun initUseCase() {
        super.initUseCase()
        // Analytics entities are bound to lifecycleState rather than to a LiveData field.
        observeAmplitudeEvents().bind(lifecycleState)

        // mergeArray with a single source has the same effect as mapping that source alone.
        bindToState(
            Observable.mergeArray(
                x_2(mainRepository.getHomeState()) { HomeUiState.HomesState(it) }
            ), remoteCallState
        )

        // The same BannerClicked action is also logged by observeAmplitudeEvents.
        bindToState(
            Observable.mergeArray(
                x_2(actionRelay.ofType(AnalyticsEvent.BannerClicked::class.java)) { HomeUiState.SubThemeMoreState(it.targetUrl) }
            ), subtitleMoreClicks
        )

        // Both repository streams are read once here and combined below.
        val recentReadEpisodeSource: Observable<List<RecentReadEpisode>> =
            episodeRepository.observeRecentReadEpisodes()
        val episodeProgressSource: Observable<List<EpisodeProgress>> =
            episodeRepository.observeAllEpisodeProgress()
        // combineLatest emits only after both lists have emitted at least once, then again on
        // every change to either list. RecentReadZipper joins each pair, and chainValue is given
        // the empty-list state.
        bindToState(
            x_2(
                x_2(
                    Observable.combineLatest(recentReadEpisodeSource, episodeProgressSource) { t1, t2 -> t1 to t2 },
                    RecentReadZipper
                )
            ) { HomeUiState.RecentReadEpisodesState(it) }
                .chainValue(HomeUiState.RecentReadEpisodesState(emptyList())),
            recentReadEpisodes
        )

        // pairWithLiveData reads bannerVisible itself, so each SearchBarClicked feeds the field's
        // last posted value into FlagNegator. chainValue supplies CompanyInfoState(false) for the
        // case before any click.
        bindToState(
            x_2(
                actionRelay
                    .ofType(AnalyticsEvent.SearchBarClicked::class.java)
                    .pairWithLiveData(bannerVisible)
            ) { (_, it) -> FlagNegator.apply(it) }
                .chainValue(HomeUiState.CompanyInfoState(false)),
            bannerVisible
        )

        // Top bar refreshes on create, on the first loaded top bars and on network reconnection
        val topBarTrigger = Observable.merge<Any>(
            lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java),
            j0_2(x_2(infoRepository.fetchMainTopBars().successes()) { it.map { it.imageUrl } }),
            networkConnectedFilter
        )

        // Combines four sources, so nothing is posted until each has emitted once. The user is
        // mapped by ProfileImageMapper, and the slogan image is picked by DistinctRandomPicker
        // from the latest top-bar URLs on each trigger, with the default slogan drawable given to
        // chainValue. fetchMainTopBars is called twice, once in topBarTrigger and once here, and
        // each result is subscribed separately. ProfileInfoCombiner's result is cast to
        // ToolbarState, which throws if it returns another type.
        bindToState(
            Observable.combineLatest(
                x_2(userRepository.observeCurrentUser()) { user ->
                    ProfileImageMapper(this).apply(user)
                },
                x_2(
                    // A trigger that comes before the result waits for it (the trigger is itself that fetch)
                    Observable.combineLatest(
                        topBarTrigger,
                        x_2(infoRepository.fetchMainTopBars().successes()) { it.map { it.imageUrl } }
                    ) { trigger: Any, urls: List<String> -> Pair(trigger, urls) }
                ) { DistinctRandomPicker(this).apply(it.second as List<String>) }
                    .chainValue(resourcesProvider.getResourceUri(R.drawable.img_home_slogan_default)),
                ralviVelRepository.getRalviVelTotalCount(),
                newsRepository.observeNewsCheck(),
            ) { imgResourceId, currentName, totalCount, newsCheck ->
                ProfileInfoCombiner(this).apply(imgResourceId, currentName, totalCount, newsCheck) as HomeUiState.ToolbarState
            },
            toolbarState
        )

        // The Unit value only signals. The connectivity check happens inside
        // networkConnectedFilter when the action arrives.
        bindToState(
            x_2(networkConnectedFilter) { Unit },
            refreshSignal
        )

        // Each MyPageClicked posts the same NoneState object.
        bindToState(
            x_2(actionRelay.ofType(AnalyticsEvent.MyPageClicked::class.java)) { HomeUiState.NoneState },
            noticeEvents
        )

        // IsOldAccountFilter is created anew for each OnCreate and tested against that event.
        bindToState(
            x_2(
                m_2(lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)) { IsOldAccountFilter(this).test(it) }
            ) { HomeUiState.DismissState },
            reloadEvents
        )

        // Only successful results reach here. The value is cast to LotteryTitleResponse before
        // conversion, so any other success type throws.
        bindToState(
            x_2(
                errorLotteryStream()
                    .flatMap { ClickSubjectProvider(this).apply(it) }
                    .filterSuccess()
            ) { HomeUiState.LotteryThemeDialogState(LotteryTitle.of(it as LotteryTitleResponse)) },
            lotteryTitleEvents
        )

        // Uses the same two clicks that make marketingConsentState store the agreement.
        // Cached-user presence is checked per event, so the prompt is skipped while no user is
        // cached.
        bindToState(
            x_2(
                m_2(
                    Observable.mergeArray<Any>(
                        screenRelay.ofType(Route.HomeTab.MainTab::class.java),
                        actionRelay.ofType(AnalyticsEvent.NoticeTabClicked::class.java),
                        actionRelay.ofType(AnalyticsEvent.EventBannerClicked::class.java),
                    )
                ) { userRepository.hasCachedUser() }
            ) { Unit },
            consentEvents
        )

        // Connectivity is read only when the autoplay status emits. A later network change alone
        // posts nothing new.
        bindToState(
            x_2(
                x_2(videoAutoplayStatusRepository.getStatus()) {
                    // The mapper result is cast to Boolean. Because && short-circuits, isConnected
                    // is read only when autoplay is on.
                    AutoplayEnabledMapper(this).apply(it) as Boolean && networkConnectDetector.isConnected
                }
            ) { HomeUiState.VideoState(it) },
            networkStatus
        )

        // NewsCheckEmitter receives each NavigateToNews command as it passes through the stream on
        // its way to shortcutEvents.
        bindToState(
            x_2(
                x_2(actionRelay.ofType(AnalyticsEvent.SplashViewed::class.java), ConstantMapper)
            ) { NavCommand.NavigateToNews(it) }.doOnNext { NewsCheckEmitter(this).accept(it) },
            shortcutEvents
        )

        // Seven click types are reduced to their titleId and merged. debounceOneSecond is applied
        // after the merge, so clicks on different sources within the same window share one
        // debounce.
        bindToState(
            x_2(
                x_2(
                    Observable.mergeArray<Long>(
                        x_2(actionRelay.ofType(AnalyticsEvent.RecentReadEpisodeTitleClicked::class.java)) { it.titleId },
                        x_2(actionRelay.ofType(AnalyticsEvent.TitleListViewed::class.java)) { it.titleId },
                        x_2(actionRelay.ofType(AnalyticsEvent.SubThemeClicked::class.java)) { it.titleId },
                        x_2(actionRelay.ofType(AnalyticsEvent.ThemeListViewed::class.java)) { it.titleId },
                        x_2(actionRelay.ofType(AnalyticsEvent.RankingClicked::class.java)) { it.titleId },
                        x_2(actionRelay.ofType(AnalyticsEvent.VideoTitleClicked::class.java)) { it.titleId },
                        x_2(actionRelay.ofType(AnalyticsEvent.MainRecommendTitleClicked::class.java)) { it.titleId },
                    )
                ) { it.toInt() }
            ) { NavCommand.NavigateToTitle(Route.Title2(it.toLong())) }
                .debounceOneSecond(),
            targetMoveEvents
        )

        // Both mappers must produce a Route.WebBase, since the cast to it throws for any other
        // result. The two sources share one debounce.
        bindToState(
            x_2(
                Observable.mergeArray(
                    x_2(actionRelay.ofType(AnalyticsEvent.NoticeClicked::class.java), NoticeLinkMapper(this)),
                    x_2(actionRelay.ofType(AnalyticsEvent.OpenWebPageClicked::class.java), MenuItemMapper(this))
                ).debounceOneSecond()
            ) { NavCommand.NavigateToWeb(it as Route.WebBase) },
            webNavigationEvents
        )

        // The SNS branch takes the nested url.url, while the shortcut branch takes targetUrl. Both
        // share one debounce.
        bindToState(
            x_2(
                Observable.mergeArray(
                    x_2(actionRelay.ofType(AnalyticsEvent.SnsClicked::class.java)) { it.url.url },
                    x_2(actionRelay.ofType(AnalyticsEvent.ShortcutClicked::class.java)) { it.targetUrl }
                ).debounceOneSecond()
            ) { NavCommand.NavigateToWebBrowser(it) },
            externalLinkEvents
        )

        // TitleIdMapper2 must produce NavigateToVideoViewer directly, since no further map is
        // applied.
        bindToState(
            x_2(actionRelay.ofType(AnalyticsEvent.VideoClicked::class.java), TitleIdMapper2),
            genreSelectionEvents
        )

        // Each CommentClicked navigates to the same fixed video list route.
        bindToState(
            x_2(actionRelay.ofType(AnalyticsEvent.CommentClicked::class.java)) {
                NavCommand.NavigateToVideoList(Route.VideoList)
            },
            popupEvents
        )

        // isShown becomes true 1000 ms after each OnCreate and false on each HomeTabClicked that
        // arrives while the network is connected, with false given to chainValue. It is paired
        // with the latest news check's isNew flag. For example, an OnCreate at 0 ms posts (true,
        // isNew) at about 1000 ms once a news check has emitted. A later connected tab click posts
        // (false, isNew), and a repeated identical pair is dropped by distinctUntilChanged.
        bindToState(
            (
                Observable.combineLatest(
                    j0_2(
                        Observable.mergeArray(
                            x_2(
                                lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
                                    .delay(1000, TimeUnit.MILLISECONDS)
                            ) { true },
                            x_2(networkConnectedFilter) { false }
                        )
                    ).chainValue(false),
                    newsRepository.observeNewsCheck()
                ) { isShown, newsCheck -> HomeUiState.MainTitleState(isShown, newsCheck.isNew) }
            ).distinctUntilChanged(),
            debouncedRefresh
        )

        // NicknameMapper turns the current user into the nickname string wrapped in NicknameState.
        val nicknameStream = x_2(
            x_2(userRepository.observeCurrentUser(), NicknameMapper)
        ) { HomeUiState.NicknameState(it) }

        bindToState(
            nicknameStream,
            userStateFlow
        )
    }

    /**
     * hasCachedUser is read at each call. Without a cached user, a one-item Observable of Unit is
     * listed instead of the news check, so the list always has two entries.
     */
    override fun startupObservables(): List<Observable<*>> {
        val newsCheck = if (userRepository.hasCachedUser()) newsRepository.getNewsCheck() else Observable.just(Unit)
        return listOf(
            ralviVelRepository.fetchRalviVelTotalCount(),
            newsCheck
        )
    }

    /**
     * Lists only the home list fetch.
     */
    override fun lifecycleObservables(): List<Observable<*>> = listOf(
        mainRepository.fetchHomeList()
    )

    /**
     * Calls startupObservables again, so the cached-user check runs anew. The result is the
     * startup list, then bindingObservables, then fetchHomeFeed, in that order.
     */
    override fun allObservables(): List<Observable<*>> = listOf(
        startupObservables(),
        bindingObservables(),
        listOf(mainRepository.fetchHomeFeed())
    ).flatten()

    /**
     * For each OnCreate, the stream switches to screenEvents through flatMap and keeps only routes
     * that are Route.HomeTab or a subtype of it. Each match becomes a home_start Braze entity.
     */
    override fun observeToastEvents(): Observable<BrazeEventEntity> {
        return x_2(
            m_2(
                lifecycleRelay
                    .ofType(ActivityEvent.OnCreate::class.java)
                    .flatMap { screenEvents }
            ) { it is Route.HomeTab }
        ) { BrazeEventEntity("home_start") } // 앱 시작 이벤트
    }

    /**
     * A second set of Amplitude entities for actions that observeAmplitudeEvents also maps under
     * different event names, plus the marketing consent user property.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return Observable.mergeArray(
            x_2(actionRelay.ofType(AnalyticsEvent.RankingClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_ranking_screen",
                    mapOf(
                        "ranking_section" to event.rankingListName,
                        "user_selected_genre" to event.sortType,
                        "title_id" to event.titleId,
                        "title_name" to event.titleName,
                        "button_name" to event.buttonTitle,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.TitleListViewed::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_title_list_screen",
                    mapOf(
                        "navigation_bar_title" to it.navigationBarTitle,
                        "section" to it.section,
                        "title_id" to it.titleId,
                        "button_name" to it.buttonTitle,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.SubThemeClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_theme_list_screen",
                    mapOf(
                        "navigation_bar_title" to event.navigationBarTitle,
                        "section" to event.subThemeType,
                        "theme" to event.themeId,
                        "button_name" to event.titleName,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.ThemeListViewed::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_focus_list_screen",
                    mapOf(
                        "navigation_bar_title" to event.navigationBarTitle,
                        "theme" to event.themeName,
                        "title_id" to event.titleId,
                        "button_name" to event.themeName,
                    )
                )
            },

            x_2(actionRelay.ofType(AnalyticsEvent.VideoTitleClicked::class.java)) {
                // playlist is built by prefixing the videoId, and click_method is fixed.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_on_video_play_screen",
                    mapOf(
                        "playlist" to "[전문 플레이어] ${it.videoId}",
                        "click_method" to "홈 > 영상 더보기"
                    )
                )
            },

            x_2(marketingConsentState()) {
                // Calls marketingConsentState again, so this chain stores the agreement on its own
                // as well. The same Boolean drives allowOrDenyNotification and the copied user
                // property.
                allowOrDenyNotification(it)
                    .copyUserProperties("marketing_kakao_event", it) // 유저 정보 전송
            }
        )
    }

    /**
     * Holds no state. Its function only forwards to the instance method of the view model it is
     * given.
     */
    companion object {
        /**
         * [buildTitleClickEvent] of [viewModel], in the form the home's click mappers call it.
         */
        fun buildTitleClickEvent(viewModel: HomeViewModel2, screen: String, titleId: Long, titleName: String) =
            viewModel.buildTitleClickEvent(screen, titleId, titleName)
    }
}
