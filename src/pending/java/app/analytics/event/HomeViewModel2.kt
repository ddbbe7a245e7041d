package app.analytics.event

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.extensions.chainValue
import app.extensions.combineWithLiveData
import app.extensions.debounceOneSecond
import app.extensions.filterError
import app.extensions.filterSuccess
import app.extensions.zipWithOther
import app.lifecycle.SingleLiveEvent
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
    private val settingRepository: AgreementRepository,
    private val ralviVelRepository: RalviVelRepository,
    private val userRepository: UserRepository,
    private val infoRepository: InfoRepository,
    private val newsRepository: NewsRepository,
    private val mainRepository: HomeRepository,
    private val configRepository: FeatureFlagReader,
    private val videoAutoplayStatusRepository: AutoplayRepository,
    private val resourcesProvider: ResourceProvider,
    private val networkConnectDetector: NetworkMonitor,
) : HomeEventViewModelBase() {

    val remoteCallState = androidx.lifecycle.f0_2<HomeUiState.HomesState>()
    val subtitleMoreClicks = SingleLiveEvent<HomeUiState.SubThemeMoreState>()
    val recentReadEpisodes = androidx.lifecycle.f0_2<HomeUiState.RecentReadEpisodesState>()
    val bannerVisible = androidx.lifecycle.f0_2<HomeUiState.CompanyInfoState>()
    val toolbarState = androidx.lifecycle.f0_2<HomeUiState.ToolbarState>()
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
    val userStateFlow = androidx.lifecycle.f0_2<HomeUiState.NicknameState>()

    // Passes the action on only while the network is connected
    private val networkConnectedFilter = ru.m_2(
        actionRelay.s(AnalyticsEvent.HomeTabClicked::class.java),
        iu.j_2 { networkConnectDetector.isConnected }
    )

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
    fun marketingConsentState(): gu.j_2<Boolean> {
        val accepted = ru.x_2(
            ru.i_2(actionRelay.s(AnalyticsEvent.NoticeTabClicked::class.java)) {
                settingRepository.setMarketingConsent(true)
            }
        ) { true }
        val denied = ru.x_2(
            ru.i_2(actionRelay.s(AnalyticsEvent.EventBannerClicked::class.java)) {
                settingRepository.setMarketingConsent(false)
            }
        ) { false }

        return gu.j_2.n(accepted, denied)
    }

    /**
     * SearchSubmitted and LogoutClicked share one debounceOneSecond window, so a search followed
     * by a logout within a second counts once. The lambda passes the trigger on only when a user
     * is cached. observeLoading and initUseCase each call this, once for the failures and once for
     * the successes of getSplashLottery.
     */
    fun errorLotteryStream(): ru.m_2<AnalyticsEvent> {
        val trigger = gu.j_2.n<AnalyticsEvent>(
            actionRelay.s(AnalyticsEvent.SearchSubmitted::class.java),
            actionRelay.s(AnalyticsEvent.LogoutClicked::class.java),
        ).debounceOneSecond()

        return ru.m_2(trigger) { userRepository.hasCachedUser() }
    }

    override fun observeLoading(): gu.j_2<UiEvent.ShowToast> {
        // This uses the same triggers as errorLotteryStream with the check negated. Each debounced
        // tap therefore leads either to this login toast or to a lottery request, never both.
        val logoutError = ru.x_2(
            ru.m_2(
                gu.j_2.n<AnalyticsEvent>(
                    actionRelay.s(AnalyticsEvent.SearchSubmitted::class.java),
                    actionRelay.s(AnalyticsEvent.LogoutClicked::class.java),
                ).debounceOneSecond()
            ) { !userRepository.hasCachedUser() }
        ) { resourcesProvider.getResourceString(R.string.common_have_to_login) }

        // true comes from NoticeTabClicked and gives the accepted text. false comes from
        // EventBannerClicked.
        val consentToast = ru.x_2(marketingConsentState()) {
            if (it) {
                resourcesProvider.getResourceString(R.string.event_banner_consent_accepted_toast)
            } else {
                resourcesProvider.getResourceString(R.string.event_banner_consent_denied_toast)
            }
        }

        // Only failed getSplashLottery results reach this toast. Successes open the lottery dialog
        // bound in initUseCase.
        val errors = ru.x_2(
            errorLotteryStream()
                .x { mainRepository.getSplashLottery() }
                .filterError()
        ) { resourcesProvider.getResourceString(R.string.common_error_message) }

        return ru.x_2(
            gu.j_2.q(
                logoutError,
                consentToast,
                errors
            )
        ) { UiEvent.ShowToast(it) }
    }

    /**
     * Several actions here also produce entities in observeBannerEvents and drive navigation in
     * initUseCase. Changing an action type affects all of those places.
     */
    override fun observeSideEffects(): gu.j_2<LogEntity> {
        return gu.j_2.q<LogEntity>(
            // app open 이벤트
            ru.x_2(lifecycleRelay.s(ActivityEvent.OnCreate::class.java)) {
                // view_main_screen is also sent for NoticeTitleClicked and ShortcutClicked. Only
                // the parameters tell these apart.
                AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.Main, "view_main_screen")
            }, // 웹툰 앱 시작 이벤트

            ru.x_2(actionRelay.s(AnalyticsEvent.TitleListViewed::class.java)) {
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

            ru.x_2(actionRelay.s(AnalyticsEvent.SubThemeClicked::class.java)) { event -> // 웹툰 클릭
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
            ru.x_2(actionRelay.s(AnalyticsEvent.MainRecommendTitleClicked::class.java)) { event ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_title_on_recommend_title_list_screen",
                    mapOf(
                        "title_id" to event.selectedTitleId,
                        "title_name" to event.selectedTitleName
                    )
                )
            },

            ru.x_2(actionRelay.s(AnalyticsEvent.TitleViewed::class.java)) {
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

            ru.x_2(actionRelay.s(AnalyticsEvent.MainRecommendTitleViewed::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_recommend_title_list_screen"
                )
            },

            // 프로모션 & 배너
            ru.x_2(
                actionRelay.s(AnalyticsEvent.SplashViewed::class.java)
                    .zipWithOther(newsRepository.observeNewsCheck())
            ) { (_, it) ->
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

            ru.x_2(actionRelay.s(AnalyticsEvent.BannerClicked::class.java)) {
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

            ru.x_2(
                ru.x_2(actionRelay.s(AnalyticsEvent.SnsClicked::class.java)) { it.itemTitle }
            ) { snsName ->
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
            ru.x_2(actionRelay.s(AnalyticsEvent.RankingClicked::class.java)) { event ->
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

            ru.x_2(actionRelay.s(AnalyticsEvent.RecentReadEpisodeTitleClicked::class.java)) {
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
            ru.x_2(actionRelay.s(AnalyticsEvent.NoticeClicked.NoticeTitleClicked::class.java)) { event ->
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
            ru.x_2(actionRelay.s(AnalyticsEvent.NoticeClicked.NoticeListClicked::class.java)) { event ->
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
            ru.x_2(actionRelay.s(AnalyticsEvent.SearchSubmitted::class.java)) {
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
            ru.x_2(actionRelay.s(AnalyticsEvent.VideoClicked::class.java)) {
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
            ru.x_2(actionRelay.s(AnalyticsEvent.VideoTitleClicked::class.java)) {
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

            ru.x_2(actionRelay.s(AnalyticsEvent.SettingsClicked::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_button_on_main_screen",
                    mapOf(
                        "section" to it.title,
                        "title" to it.itemName,
                    )
                )
            },

            ru.x_2(
                gu.j_2.q(
                    ru.x_2(actionRelay.s(AnalyticsEvent.RankingListViewed::class.java)) { it.tab to it.sortType },
                    ru.x_2(actionRelay.s(AnalyticsEvent.RankingGenreClicked::class.java)) { it.tab to it.sortType }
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
            ru.x_2(actionRelay.s(AnalyticsEvent.SubThemeViewed::class.java)) {
                // Both sub-theme screens send this name with no parameters, so they cannot be told
                // apart in the log.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_theme_list_screen"
                )
            },

            ru.x_2(actionRelay.s(AnalyticsEvent.SubThemeSecondViewed::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "view_theme_list_screen"
                )
            },

            ru.x_2(actionRelay.s(AnalyticsEvent.LogoutClicked::class.java)) {
                // LogoutClicked also feeds errorLotteryStream and the login toast.
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "create_user_id"
                )
            },

            ru.x_2(actionRelay.s(AnalyticsEvent.ShortcutClicked::class.java).debounceOneSecond()) {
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
            gu.j_2.q(
                ru.x_2(mainRepository.getHomeState()) { HomeUiState.HomesState(it) }
            ), remoteCallState
        )

        bindToState(
            gu.j_2.q(
                ru.x_2(actionRelay.s(AnalyticsEvent.BannerClicked::class.java)) { it.content }
            ), subtitleMoreClicks
        )

        val recentReadEpisodeSource: gu.j_2<List<RecentReadEpisode>> =
            episodeRepository.observeRecentReadEpisodes()
        val episodeProgressSource: gu.j_2<List<EpisodeProgress>> =
            episodeRepository.observeAllEpisodeProgress()
        // Each recent episode is paired with the first progress entry with the same episodeId, or
        // null if there is none. The order follows the recent list. For example, episodes [1, 2]
        // with progress for 2 only give [(1, null), (2, progress)]. The state starts as an empty
        // list.
        bindToState(
            ru.x_2(
                ru.x_2(
                    gu.j_2.d(recentReadEpisodeSource, episodeProgressSource) { t1, t2 -> t1 to t2 }
                ) { (episodes, progresses) ->
                    episodes.map { episode ->
                        episode to progresses.firstOrNull { it.episodeId == episode.episodeId }
                    }
                }
            ) { HomeUiState.RecentReadEpisodesState(it) }
                .chainValue(HomeUiState.RecentReadEpisodesState(emptyList())),
            recentReadEpisodes
        )

        // Each SearchBarClicked reads the current bannerVisible value and negates it. The
        // CompanyInfoState(false) start gives the first click something to negate, so that click
        // yields true.
        bindToState(
            ru.x_2(
                actionRelay
                    .s(AnalyticsEvent.SearchBarClicked::class.java)
                    .combineWithLiveData(bannerVisible)
            ) { (_, it) -> it.negate() }
                .chainValue(HomeUiState.CompanyInfoState(false)),
            bannerVisible
        )

        // Top bar refreshes on create, on the first loaded top bars and on network reconnection
        val topBarTrigger = gu.j_2.o<Any>(
            lifecycleRelay.s(ActivityEvent.OnCreate::class.java),
            ru.j0_2(ru.x_2(infoRepository.fetchMainTopBars().filterSuccess()) { it.toDomain() }),
            networkConnectedFilter
        )

        // fetchMainTopBars is called both in topBarTrigger and here. Each trigger is paired with a
        // fetched result. Until then the default slogan drawable URI stands in its place. The
        // letter count is rebuilt from inboxCount and draftCount.
        bindToState(
            gu.j_2.c(
                ru.x_2(userRepository.observeCurrentUser()) { user ->
                    resourcesProvider.uriToResourceId(user.profileImageUrl)
                },
                ru.x_2(
                    topBarTrigger.zipWithOther(
                        ru.x_2(infoRepository.fetchMainTopBars().filterSuccess()) { it.toDomain() }
                    )
                ) { it.second.randomToNextIndexOrNull() }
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
            ru.x_2(networkConnectedFilter) { Unit },
            refreshSignal
        )

        bindToState(
            ru.x_2(actionRelay.s(AnalyticsEvent.MyPageClicked::class.java)) { HomeUiState.NoneState },
            noticeEvents
        )

        // The lambda lets OnCreate through only for users where isOldUser is true.
        bindToState(
            ru.x_2(
                ru.m_2(lifecycleRelay.s(ActivityEvent.OnCreate::class.java)) { userRepository.isOldUser() }
            ) { HomeUiState.DismissState },
            reloadEvents
        )

        // Only successful lottery results open the dialog. Failures become the error toast in
        // observeLoading.
        bindToState(
            ru.x_2(
                errorLotteryStream()
                    .x { mainRepository.getSplashLottery() }
                    .filterSuccess()
            ) { HomeUiState.LotteryThemeDialogState(LotteryTitle.of(it)) },
            lotteryTitleEvents
        )

        // NoticeTabClicked and EventBannerClicked also save consent through marketingConsentState,
        // besides firing this event. All three sources require a cached user.
        bindToState(
            ru.x_2(
                ru.m_2(
                    gu.j_2.q<Any>(
                        screenRelay.s(Route.HomeTab.MainTab::class.java),
                        actionRelay.s(AnalyticsEvent.NoticeTabClicked::class.java),
                        actionRelay.s(AnalyticsEvent.EventBannerClicked::class.java),
                    )
                ) { userRepository.hasCachedUser() }
            ) { Unit },
            consentEvents
        )

        // isConnected is read only when getStatus emits. Connectivity changes on their own do not
        // recompute this value.
        bindToState(
            ru.x_2(
                ru.x_2(videoAutoplayStatusRepository.getStatus()) {
                    it.isActiveAutoPlay && networkConnectDetector.isConnected
                }
            ) { HomeUiState.VideoState(it) },
            networkStatus
        )

        // checkNews is attached to each navigation command built from a SplashViewed newsId.
        bindToState(
            ru.i_2(
                ru.x_2(
                    ru.x_2(actionRelay.s(AnalyticsEvent.SplashViewed::class.java)) { it.newsId }
                ) { NavCommand.NavigateToNews(it) }
            ) { newsRepository.checkNews() },
            shortcutEvents
        )

        // The debounce applies after the seven sources are merged, so taps from different sources
        // share one window. toInt truncates: 2_147_483_648L becomes -2_147_483_648.
        bindToState(
            ru.x_2(
                ru.x_2(
                    gu.j_2.q<Long>(
                        ru.x_2(actionRelay.s(AnalyticsEvent.RecentReadEpisodeTitleClicked::class.java)) { it.titleId },
                        ru.x_2(actionRelay.s(AnalyticsEvent.TitleListViewed::class.java)) { it.titleId },
                        ru.x_2(actionRelay.s(AnalyticsEvent.SubThemeClicked::class.java)) { it.titleId },
                        ru.x_2(actionRelay.s(AnalyticsEvent.ThemeListViewed::class.java)) { it.titleId },
                        ru.x_2(actionRelay.s(AnalyticsEvent.RankingClicked::class.java)) { it.titleId },
                        ru.x_2(actionRelay.s(AnalyticsEvent.VideoTitleClicked::class.java)) { it.id },
                        ru.x_2(actionRelay.s(AnalyticsEvent.MainRecommendTitleClicked::class.java)) { it.selectedTitleId },
                    )
                ) { it.toInt() }
            ) { NavCommand.NavigateToTitle(it) }
                .debounceOneSecond(),
            targetMoveEvents
        )

        // The board page receives the member id hashed with sha1. The form link receives it
        // unhashed. Both sources share one debounce.
        bindToState(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(actionRelay.s(AnalyticsEvent.NoticeClicked::class.java)) {
                        PolicyUrl.BOARD_PAGE.params("memberId" to userRepository.getMemberId().sha1())
                    },
                    ru.x_2(actionRelay.s(AnalyticsEvent.OpenWebPageClicked::class.java)) {
                        "https://forms.example/viewform?entry={UUID}".replace("{UUID}", userRepository.getMemberId())
                    }
                ).debounceOneSecond()
            ) { NavCommand.NavigateToWeb(it) },
            webNavigationEvents
        )

        // For SnsClicked the browser target comes from thumbnailUrl, while the log uses itemTitle.
        bindToState(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(actionRelay.s(AnalyticsEvent.SnsClicked::class.java)) { it.thumbnailUrl },
                    ru.x_2(actionRelay.s(AnalyticsEvent.ShortcutClicked::class.java)) { it.targetUrl }
                ).debounceOneSecond()
            ) { NavCommand.NavigateToWebBrowser(it) },
            externalLinkEvents
        )

        bindToState(
            ru.x_2(actionRelay.s(AnalyticsEvent.VideoClicked::class.java)) {
                NavCommand.NavigateToVideoViewer(it.playlistId)
            },
            genreSelectionEvents
        )

        bindToState(
            ru.x_2(actionRelay.s(AnalyticsEvent.CommentClicked::class.java)) {
                NavCommand.NavigateToVideoList(it.playlistId)
            },
            popupEvents
        )

        // isShown is false before anything arrives, true from the OnCreate branch and false after
        // a connected HomeTabClicked. It is paired with the latest news check.
        bindToState(
            ru.h_2(
                gu.j_2.d(
                    ru.j0_2(
                        gu.j_2.q(
                            ru.x_2(
                                lifecycleRelay.s(ActivityEvent.OnCreate::class.java)
                                    .i(1000, TimeUnit.MILLISECONDS)
                            ) { true },
                            ru.x_2(networkConnectedFilter) { false }
                        )
                    ).chainValue(false),
                    newsRepository.observeNewsCheck()
                ) { isShown, newsCheck -> HomeUiState.MainTitleState(isShown, newsCheck) }
            ),
            debouncedRefresh
        )

        val nicknameStream = ru.x_2(
            ru.x_2(userRepository.observeCurrentUser()) { it.nickName }
        ) { HomeUiState.NicknameState(it) }

        bindToState(
            nicknameStream,
            userStateFlow
        )
    }

    override fun startupObservables(): List<gu.j_2<*>> {
        // getNewsCheck is requested only when a user is cached. The check runs each time this is
        // called.
        val newsCheck = if (userRepository.hasCachedUser()) newsRepository.getNewsCheck() else gu.j_2.m(Unit)
        return listOf(
            ralviVelRepository.fetchRalviVelTotalCount(),
            newsCheck
        )
    }

    override fun lifecycleObservables(): List<gu.j_2<*>> = listOf(
        mainRepository.fetchHomeList()
    )

    /**
     * lifecycleObservables is not included here. Calling this also re-evaluates the cached-user
     * check in startupObservables.
     */
    override fun allObservables(): List<gu.j_2<*>> = listOf(
        startupObservables(),
        bindingObservables(),
        listOf(mainRepository.fetchHomeFeed())
    ).flatten()

    /**
     * The lambda lets OnCreate through only when screenState at that moment is a Route.HomeTab.
     */
    override fun observeToastEvents(): gu.j_2<BrazeEventEntity> {
        return ru.x_2(
            ru.m_2(
                lifecycleRelay
                    .s(ActivityEvent.OnCreate::class.java)
                    .x { screenState }
            ) { it is Route.HomeTab }
        ) { BrazeEventEntity("home_start") } // 앱 시작 이벤트
    }

    /**
     * RankingClicked, TitleListViewed, SubThemeClicked and VideoTitleClicked each produce a second
     * entity here, beside their entry in observeSideEffects.
     */
    override fun observeBannerEvents(): gu.j_2<AmplitudeEventEntity> {
        return gu.j_2.q(
            ru.x_2(actionRelay.s(AnalyticsEvent.RankingClicked::class.java)) { event ->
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

            ru.x_2(actionRelay.s(AnalyticsEvent.TitleListViewed::class.java)) {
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

            ru.x_2(actionRelay.s(AnalyticsEvent.SubThemeClicked::class.java)) { event ->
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

            ru.x_2(actionRelay.s(AnalyticsEvent.ThemeListViewed::class.java)) { event ->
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

            ru.x_2(actionRelay.s(AnalyticsEvent.VideoTitleClicked::class.java)) {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Main,
                    "click_video_on_video_play_screen",
                    mapOf(
                        "playlist" to "[전문 플레이어] ${it.id}",
                        "click_method" to "홈 > 영상 더보기"
                    )
                )
            },

            ru.x_2(marketingConsentState()) {
                // The same consent Boolean is also written as a user property.
                AmplitudeEventEntity.allowOrDenyNotification(it)
                    .copyUserProperties("marketing_kakao_event", it) // 유저 정보 전송
            }
        )
    }
}
