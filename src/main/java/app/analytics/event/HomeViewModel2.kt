package app.analytics.event

import io.reactivex.rxjava3.functions.Predicate

import io.reactivex.rxjava3.core.Observable

import androidx.lifecycle.MutableLiveData

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.extensions.chainValue
import app.extensions.combineWithLiveData
import app.extensions.debounceOneSecond
import app.extensions.filterError
import app.extensions.filterSuccess
import app.extensions.zipWithOther
import livedata.SingleLiveEvent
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
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.RalviVelTotalCount
import com.vellenor.data.local.entity.RecentReadEpisode
import network2.NetworkMonitor
import java.util.concurrent.TimeUnit

/**
 * Home screen ViewModel. It feeds the action, lifecycle and screen relays into the public holders
 * below, and each holder is bound exactly once in initUseCase. The observe* overrides build the
 * toast and analytics entities from the same actions, so one tap can log, navigate and change
 * state at once.
 */
class HomeViewModel2(
    private val episodeRepository: EpisodeRepository,
    val settingRepository: AgreementRepository,
    private val ralviVelRepository: RalviVelRepository,
    private val userRepository: UserRepository,
    val infoRepository: InfoRepository,
    private val newsRepository: NewsRepository,
    private val mainRepository: HomeRepository,
    val configRepository: FeatureFlagReader,
    private val videoAutoplayStatusRepository: AutoplayRepository,
    val resourcesProvider: ResourceProvider,
    val networkConnectDetector: NetworkMonitor,
) : HomeEventViewModelBase() {

    val remoteCallState = MutableLiveData<HomeUiState.HomesState>()
    val subtitleMoreClicks = SingleLiveEvent<HomeUiState.SubThemeMoreState>()
    val recentReadEpisodes = MutableLiveData<HomeUiState.RecentReadEpisodesState>()
    val bannerVisible = MutableLiveData<HomeUiState.CompanyInfoState>()
    val toolbarState = MutableLiveData<HomeUiState.ToolbarState>()
    val refreshSignal = SingleLiveEvent<Unit>()
    val consentEvents = SingleLiveEvent<Unit>()
    val noticeEvents = SingleLiveEvent<HomeUiState.NoneState>()
    val reloadEvents = SingleLiveEvent<HomeUiState.DismissState>()
    val lotteryTitleEvents = SingleLiveEvent<HomeUiState.LotteryThemeDialogState>()
    /**
     * Holds the autoplay decision computed in initUseCase, which requires both the repository flag
     * and connectivity.
     */
    val networkStatus = SingleLiveEvent<HomeUiState.VideoState>()
    val shortcutEvents = SingleLiveEvent<NavCommand.NavigateToNews>()
    val targetMoveEvents = SingleLiveEvent<NavCommand.NavigateToTitle>()
    val webNavigationEvents = SingleLiveEvent<NavCommand.NavigateToWeb>()
    val externalLinkEvents = SingleLiveEvent<NavCommand.NavigateToWebBrowser>()
    val genreSelectionEvents = SingleLiveEvent<NavCommand.NavigateToVideoViewer>()
    val popupEvents = SingleLiveEvent<NavCommand.NavigateToVideoList>()
    val debouncedRefresh = SingleLiveEvent<HomeUiState.MainTitleState>()
    val userStateFlow = MutableLiveData<HomeUiState.NicknameState>()

    // Passes the action on only while the network is connected
    private val networkConnectedFilter = actionRelay.ofType(AnalyticsEvent.HomeTabClicked::class.java).filter(Predicate { networkConnectDetector.isConnected })

    /**
     * Uses the same event name as the recent-read click in observeSideEffects, but takes the
     * section from the caller instead of a fixed label.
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
     * NoticeTabClicked is tied to saving consent true and EventBannerClicked to saving false, and
     * the stream carries the matching Boolean. Each call builds a new chain, and both
     * observeLoading and observeBannerEvents call it, so the setMarketingConsent write is attached
     * to both.
     */
    fun marketingConsentState(): Observable<Boolean> {
        val accepted = (actionRelay.ofType(AnalyticsEvent.NoticeTabClicked::class.java).doOnNext {
                settingRepository.setMarketingConsent(true)
            }).map { true }
        val denied = (actionRelay.ofType(AnalyticsEvent.EventBannerClicked::class.java).doOnNext {
                settingRepository.setMarketingConsent(false)
            }).map { false }

        return Observable.merge(accepted, denied)
    }

    /**
     * SearchSubmitted and LogoutClicked share one debounceOneSecond window, so a search followed
     * by a logout within a second counts once. The lambda passes the trigger on only when a user
     * is cached. observeLoading and initUseCase each call this, once for the failures and once for
     * the successes of getSplashLottery.
     */
    fun errorLotteryStream(): Observable<AnalyticsEvent> {
        val trigger = Observable.merge<AnalyticsEvent>(
            actionRelay.ofType(AnalyticsEvent.SearchSubmitted::class.java),
            actionRelay.ofType(AnalyticsEvent.LogoutClicked::class.java),
        ).debounceOneSecond()

        return trigger.filter { userRepository.hasCachedUser() }
    }

    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        // This uses the same triggers as errorLotteryStream with the check negated. Each debounced
        // tap therefore leads either to this login toast or to a lottery request, never both.
        val logoutError = (Observable.merge<AnalyticsEvent>(
                    actionRelay.ofType(AnalyticsEvent.SearchSubmitted::class.java),
                    actionRelay.ofType(AnalyticsEvent.LogoutClicked::class.java),
                ).debounceOneSecond().filter { !userRepository.hasCachedUser() }).map { resourcesProvider.getResourceString(R.string.common_have_to_login) }

        // true comes from NoticeTabClicked and gives the accepted text. false comes from
        // EventBannerClicked.
        val consentToast = marketingConsentState().map {
            if (it) {
                resourcesProvider.getResourceString(R.string.event_banner_consent_accepted_toast)
            } else {
                resourcesProvider.getResourceString(R.string.event_banner_consent_denied_toast)
            }
        }

        // Only failed getSplashLottery results reach this toast. Successes open the lottery dialog
        // bound in initUseCase.
        val errors = (errorLotteryStream()
                .switchMap { mainRepository.getSplashLottery() }
                .filterError()).map { resourcesProvider.getResourceString(R.string.common_error_message) }

        return Observable.mergeArray(
                logoutError,
                consentToast,
                errors
            ).map { UiEvent.ShowToast(it) }
    }

    /**
     * Several actions here also produce entities in observeBannerEvents and drive navigation in
     * initUseCase. Changing an action type affects all of those places.
     */
    override fun observeSideEffects(): Observable<LogEntity> {
        return Observable.mergeArray<LogEntity>(
            // app open 이벤트
            lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java).map {
                // view_main_screen is also sent for NoticeTitleClicked and ShortcutClicked. Only
                // the parameters tell these apart.
                AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.Main, "view_main_screen")
            }, // 웹툰 앱 시작 이벤트

            actionRelay.ofType(AnalyticsEvent.TitleListViewed::class.java).map {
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

            actionRelay.ofType(AnalyticsEvent.SubThemeClicked::class.java).map { event -> // 웹툰 클릭
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_theme_list_screen",
                    mapOf(
                        "navigation_bar_title" to event.navigationBarTitle,
                        "section" to event.sorting,
                        "theme" to event.themeId,
                        "button_name" to event.title,
                    )
                )
            },

            // 웹툰 클릭 이벤트
            actionRelay.ofType(AnalyticsEvent.MainRecommendTitleClicked::class.java).map { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_recommend_title_list_screen",
                    mapOf(
                        "title_id" to event.selectedTitleId,
                        "title_name" to event.selectedTitleName
                    )
                )
            },

            actionRelay.ofType(AnalyticsEvent.TitleViewed::class.java).map {
                // navigation_bar_title is fixed here rather than taken from the event.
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

            actionRelay.ofType(AnalyticsEvent.MainRecommendTitleViewed::class.java).map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_recommend_title_list_screen"
                )
            },

            // 프로모션 & 배너
            actionRelay.ofType(AnalyticsEvent.SplashViewed::class.java)
                    .zipWithOther(newsRepository.observeNewsCheck()).map { (_, it) ->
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

            actionRelay.ofType(AnalyticsEvent.BannerClicked::class.java).map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_banner_on_main_screen",
                    mapOf(
                        "event_id" to it.titleId,
                        "notice_id" to it.chapterId,
                        "notice_id" to it.itemTitle,
                        "link_type" to it.thumbnailUrl
                    )
                )
            },

            (actionRelay.ofType(AnalyticsEvent.SnsClicked::class.java).map { it.itemTitle }).map { snsName ->
                val eventName = when (snsName) {
                    // Matched against Sns constant names. Any other itemTitle still sends the
                    // event, with an empty event_name.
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
            actionRelay.ofType(AnalyticsEvent.RankingClicked::class.java).map { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_ranking_screen",
                    mapOf(
                        "ranking_section" to event.tab,
                        "user_selected_genre" to event.sortType,
                        "ranking_updated_at" to event.editedAt,
                        "title_id" to event.titleId,
                        "title_name" to event.title
                    )
                )
            },

            actionRelay.ofType(AnalyticsEvent.RecentReadEpisodeTitleClicked::class.java).map {
                // Same event name as buildTitleClickEvent, with the section fixed.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_main_screen",
                    mapOf(
                        "section" to "최근 본 만화",
                        "title_id" to it.titleId,
                        "title_name" to it.title,
                    )
                )
            },

            // 공지 포스트 클릭해서 들어갈 때
            actionRelay.ofType(AnalyticsEvent.NoticeClicked.NoticeTitleClicked::class.java).map { event ->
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
            actionRelay.ofType(AnalyticsEvent.NoticeClicked.NoticeListClicked::class.java).map { event ->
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
            actionRelay.ofType(AnalyticsEvent.SearchSubmitted::class.java).map {
                // This is logged on every SearchSubmitted, before the debounce and the login check
                // used by errorLotteryStream.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    action = "click_button_on_main_screen",
                    parameter = mapOf(
                        "section" to "이벤트 당첨자 발표",
                        "title" to "당첨자 보기",
                    )
                )
            },

            // 동영상 보기 VideoClicked
            actionRelay.ofType(AnalyticsEvent.VideoClicked::class.java).map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_on_main_screen",
                    mapOf(
                        "playlist_id" to it.playlistId,
                        "video_title" to it.itemName
                    )
                )
            },

            // 영상 중 타이틀 누름
            actionRelay.ofType(AnalyticsEvent.VideoTitleClicked::class.java).map {
                // title_id is sent from itemTitle, while navigation in initUseCase uses id for the
                // title.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_title_on_main_screen",
                    mapOf(
                        "video_id" to it.id,
                        "title_id" to it.itemTitle,
                        "video_title" to it.itemName
                    )
                )
            },

            actionRelay.ofType(AnalyticsEvent.SettingsClicked::class.java).map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_main_screen",
                    mapOf(
                        "section" to it.title,
                        "title" to it.itemName,
                    )
                )
            },

            Observable.mergeArray(
                    actionRelay.ofType(AnalyticsEvent.RankingListViewed::class.java).map { it.tab to it.sortType },
                    actionRelay.ofType(AnalyticsEvent.RankingGenreClicked::class.java).map { it.tab to it.sortType }
                ).map { (tab, sortType) ->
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
            actionRelay.ofType(AnalyticsEvent.SubThemeViewed::class.java).map {
                // Both sub-theme screens send this name with no parameters, so they cannot be told
                // apart in the log.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_theme_list_screen"
                )
            },

            actionRelay.ofType(AnalyticsEvent.SubThemeSecondViewed::class.java).map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_theme_list_screen"
                )
            },

            actionRelay.ofType(AnalyticsEvent.LogoutClicked::class.java).map {
                // LogoutClicked also feeds errorLotteryStream and the login toast.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "create_user_id"
                )
            },

            actionRelay.ofType(AnalyticsEvent.ShortcutClicked::class.java).debounceOneSecond().map {
                // The debounce here is independent of the one on the browser navigation for the
                // same action.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_main_screen"
                )
            },
        )
    }

    /**
     * Binds every public holder to its source stream.
     */
    override fun initUseCase() {
        super.initUseCase()

        bindToState(
            Observable.mergeArray(
                mainRepository.getHomeState().map { HomeUiState.HomesState(it) }
            ), remoteCallState
        )

        bindToState(
            Observable.mergeArray(
                actionRelay.ofType(AnalyticsEvent.BannerClicked::class.java).map { it.content }
            ), subtitleMoreClicks
        )

        val recentReadEpisodeSource: Observable<List<RecentReadEpisode>> =
            episodeRepository.observeRecentReadEpisodes()
        val episodeProgressSource: Observable<List<EpisodeProgress>> =
            episodeRepository.observeAllEpisodeProgress()
        // Each recent episode is paired with the first progress entry with the same episodeId, or
        // null if there is none. The order follows the recent list. For example, episodes [1, 2]
        // with progress for 2 only give [(1, null), (2, progress)]. The state starts as an empty
        // list.
        bindToState(
            ((Observable.combineLatest(recentReadEpisodeSource, episodeProgressSource) { t1, t2 -> t1 to t2 }).map { (episodes, progresses) ->
                    episodes.map { episode ->
                        episode to progresses.firstOrNull { it.episodeId == episode.episodeId }
                    }
                }).map { HomeUiState.RecentReadEpisodesState(it) }
                .chainValue(HomeUiState.RecentReadEpisodesState(emptyList())),
            recentReadEpisodes
        )

        // Each SearchBarClicked reads the current bannerVisible value and negates it. The
        // CompanyInfoState(false) start gives the first click something to negate, so that click
        // yields true.
        bindToState(
            actionRelay
                    .ofType(AnalyticsEvent.SearchBarClicked::class.java)
                    .combineWithLiveData(bannerVisible).map { (_, it) -> it.negate() }
                .chainValue(HomeUiState.CompanyInfoState(false)),
            bannerVisible
        )

        // Top bar refreshes on create, on the first loaded top bars and on network reconnection
        val topBarTrigger = Observable.merge<Any>(
            lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java),
            (infoRepository.fetchMainTopBars().filterSuccess().map { it.toDomain() }).hide(),
            networkConnectedFilter
        )

        // fetchMainTopBars is called both in topBarTrigger and here. Each trigger is paired with a
        // fetched result. Until then the default slogan drawable URI stands in its place. The
        // letter count is rebuilt from inboxCount and draftCount.
        bindToState(
            Observable.combineLatest(
                userRepository.observeCurrentUser().map { user ->
                    resourcesProvider.uriToResourceId(user.profileImageUrl)
                },
                topBarTrigger.zipWithOther(
                        infoRepository.fetchMainTopBars().filterSuccess().map { it.toDomain() }
                    ).map { it.second.randomToNextIndexOrNull() }
                    .chainValue(resourcesProvider.getResourceUri(R.drawable.img_home_slogan_default)),
                ralviVelRepository.getRalviVelTotalCount(),
                newsRepository.observeNewsCheck(),
            ) { imgResourceId, currentName, totalCount, newsCheck ->
                HomeUiState.ToolbarState(
                    RalviVelTotalCount(totalCount.inboxCount, totalCount.draftCount),
                    imgResourceId,
                    currentName,
                    newsCheck.isNew,
                )
            },
            toolbarState
        )

        // Fires only for HomeTabClicked while connected.
        bindToState(
            networkConnectedFilter.map { Unit },
            refreshSignal
        )

        bindToState(
            actionRelay.ofType(AnalyticsEvent.MyPageClicked::class.java).map { HomeUiState.NoneState },
            noticeEvents
        )

        // The lambda lets OnCreate through only for users where isOldUser is true.
        bindToState(
            (lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java).filter { userRepository.isOldUser() }).map { HomeUiState.DismissState },
            reloadEvents
        )

        // Only successful lottery results open the dialog. Failures become the error toast in
        // observeLoading.
        bindToState(
            (errorLotteryStream()
                    .switchMap { mainRepository.getSplashLottery() }
                    .filterSuccess()).map { HomeUiState.LotteryThemeDialogState(LotteryTitle.of(it)) },
            lotteryTitleEvents
        )

        // NoticeTabClicked and EventBannerClicked also save consent through marketingConsentState,
        // besides firing this event. All three sources require a cached user.
        bindToState(
            (Observable.mergeArray<Any>(
                        screenRelay.ofType(Route.HomeTab.MainTab::class.java),
                        actionRelay.ofType(AnalyticsEvent.NoticeTabClicked::class.java),
                        actionRelay.ofType(AnalyticsEvent.EventBannerClicked::class.java),
                    ).filter { userRepository.hasCachedUser() }).map { Unit },
            consentEvents
        )

        // isConnected is read only when getStatus emits. Connectivity changes on their own do not
        // recompute this value.
        bindToState(
            (videoAutoplayStatusRepository.getStatus().map {
                    it.isActiveAutoPlay && networkConnectDetector.isConnected
                }).map { HomeUiState.VideoState(it) },
            networkStatus
        )

        // checkNews is attached to each navigation command built from a SplashViewed newsId.
        bindToState(
            ((actionRelay.ofType(AnalyticsEvent.SplashViewed::class.java).map { it.newsId }).map { NavCommand.NavigateToNews(it) }).doOnNext { newsRepository.checkNews() },
            shortcutEvents
        )

        // The debounce applies after the seven sources are merged, so taps from different sources
        // share one window. toInt truncates: 2_147_483_648L becomes -2_147_483_648.
        bindToState(
            (Observable.mergeArray<Long>(
                        actionRelay.ofType(AnalyticsEvent.RecentReadEpisodeTitleClicked::class.java).map { it.titleId },
                        actionRelay.ofType(AnalyticsEvent.TitleListViewed::class.java).map { it.titleId },
                        actionRelay.ofType(AnalyticsEvent.SubThemeClicked::class.java).map { it.titleId },
                        actionRelay.ofType(AnalyticsEvent.ThemeListViewed::class.java).map { it.titleId },
                        actionRelay.ofType(AnalyticsEvent.RankingClicked::class.java).map { it.titleId },
                        actionRelay.ofType(AnalyticsEvent.VideoTitleClicked::class.java).map { it.id },
                        actionRelay.ofType(AnalyticsEvent.MainRecommendTitleClicked::class.java).map { it.selectedTitleId },
                    ).map { it.toInt() }).map { NavCommand.NavigateToTitle(it) }
                .debounceOneSecond(),
            targetMoveEvents
        )

        // The board page receives the member id hashed with sha1. The form link receives it
        // unhashed. Both sources share one debounce.
        bindToState(
            Observable.mergeArray(
                    actionRelay.ofType(AnalyticsEvent.NoticeClicked::class.java).map {
                        PolicyUrl.BOARD_PAGE.params("memberId" to userRepository.getMemberId().sha1())
                    },
                    actionRelay.ofType(AnalyticsEvent.OpenWebPageClicked::class.java).map {
                        "https://forms.example/viewform?entry={UUID}".replace("{UUID}", userRepository.getMemberId())
                    }
                ).debounceOneSecond().map { NavCommand.NavigateToWeb(it) },
            webNavigationEvents
        )

        // For SnsClicked the browser target comes from thumbnailUrl, while the log uses itemTitle.
        bindToState(
            Observable.mergeArray(
                    actionRelay.ofType(AnalyticsEvent.SnsClicked::class.java).map { it.thumbnailUrl },
                    actionRelay.ofType(AnalyticsEvent.ShortcutClicked::class.java).map { it.targetUrl }
                ).debounceOneSecond().map { NavCommand.NavigateToWebBrowser(it) },
            externalLinkEvents
        )

        bindToState(
            actionRelay.ofType(AnalyticsEvent.VideoClicked::class.java).map {
                NavCommand.NavigateToVideoViewer(it.playlistId)
            },
            genreSelectionEvents
        )

        bindToState(
            actionRelay.ofType(AnalyticsEvent.CommentClicked::class.java).map {
                NavCommand.NavigateToVideoList(it.playlistId)
            },
            popupEvents
        )

        // isShown is false before anything arrives, true from the OnCreate branch and false after
        // a connected HomeTabClicked. It is paired with the latest news check.
        bindToState(
            (Observable.combineLatest(
                    Observable.mergeArray(
                            lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
                                    .delay(1000, TimeUnit.MILLISECONDS).map { true },
                            networkConnectedFilter.map { false }
                        ).hide().chainValue(false),
                    newsRepository.observeNewsCheck()
                ) { isShown, newsCheck -> HomeUiState.MainTitleState(isShown, newsCheck) }).distinctUntilChanged(),
            debouncedRefresh
        )

        val nicknameStream = (userRepository.observeCurrentUser().map { it.nickName }).map { HomeUiState.NicknameState(it) }

        bindToState(
            nicknameStream,
            userStateFlow
        )
    }

    override fun startupObservables(): List<Observable<*>> {
        // getNewsCheck is requested only when a user is cached. The check runs each time this is
        // called.
        val newsCheck = if (userRepository.hasCachedUser()) newsRepository.getNewsCheck() else Observable.just(Unit)
        return listOf(
            ralviVelRepository.fetchRalviVelTotalCount(),
            newsCheck
        )
    }

    override fun lifecycleObservables(): List<Observable<*>> = listOf(
        mainRepository.fetchHomeList()
    )

    /**
     * lifecycleObservables is not included here. Calling this also re-evaluates the cached-user
     * check in startupObservables.
     */
    override fun allObservables(): List<Observable<*>> = listOf(
        startupObservables(),
        bindingObservables(),
        listOf(mainRepository.fetchHomeFeed())
    ).flatten()

    /**
     * The lambda lets OnCreate through only when screenState at that moment is a Route.HomeTab.
     */
    override fun observeToastEvents(): Observable<BrazeEventEntity> {
        return ((lifecycleRelay
                    .ofType(ActivityEvent.OnCreate::class.java)
                    .switchMap { screenState }).filter { it is Route.HomeTab }).map { BrazeEventEntity("home_start") } // 앱 시작 이벤트
    }

    /**
     * RankingClicked, TitleListViewed, SubThemeClicked and VideoTitleClicked each produce a second
     * entity here, beside their entry in observeSideEffects.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return Observable.mergeArray(
            actionRelay.ofType(AnalyticsEvent.RankingClicked::class.java).map { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_ranking_screen",
                    mapOf(
                        "ranking_section" to event.tab,
                        "user_selected_genre" to event.sortType,
                        "title_id" to event.titleId,
                        "title_name" to event.title,
                        "button_name" to event.buttonTitle,
                    )
                )
            },

            actionRelay.ofType(AnalyticsEvent.TitleListViewed::class.java).map {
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

            actionRelay.ofType(AnalyticsEvent.SubThemeClicked::class.java).map { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_theme_list_screen",
                    mapOf(
                        "navigation_bar_title" to event.navigationBarTitle,
                        "section" to event.sorting,
                        "theme" to event.themeId,
                        "button_name" to event.title,
                    )
                )
            },

            actionRelay.ofType(AnalyticsEvent.ThemeListViewed::class.java).map { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_focus_list_screen",
                    mapOf(
                        "navigation_bar_title" to event.navigationBarTitle,
                        "theme" to event.themeName,
                        "title_id" to event.titleId,
                        "button_name" to event.title,
                    )
                )
            },

            actionRelay.ofType(AnalyticsEvent.VideoTitleClicked::class.java).map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_on_video_play_screen",
                    mapOf(
                        "playlist" to "[전문 플레이어] ${it.id}",
                        "click_method" to "홈 > 영상 더보기"
                    )
                )
            },

            marketingConsentState().map {
                // The same consent Boolean is also written as a user property.
                AmplitudeEventEntity.allowOrDenyNotification(it)
                    .copyUserProperties("marketing_kakao_event", it) // 유저 정보 전송
            }
        )
    }
}
