/*
 * Drives banners across several screens. Route values from screenEvents choose which banners are
 * requested and published to eventBanners. BannerEvent actions on actionRelay are split by click
 * payload type into navigation commands, each on its own relay. Views and clicks also become log
 * entities in observeRefresh, and clicks become an analytics event in observeBannerEvents. A
 * BannerEventPlaceholder action combined with the route stream re-requests banners and signals
 * resetEvents. All bindings are made in initUseCase, after the base initialization runs.
 */
package app.banner.mapping

import androidx.lifecycle.MutableLiveData
import app.extensions.toSafeObservable as applyDefaults
import app.extensions.zipWithOther
import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.local.entity.Banner
import io.reactivex.rxjava3.core.Observable
import app.repository2.EpisodeRepository
import app.repository2.InfoRepository
import app.resources.ResourceProvider
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import java.util.Collections.singletonList as singletonListOf
import app.state.CommentReplyTextWatcher as Relay
import app.extensions.withLatestValue
import java.util.concurrent.TimeUnit

class BannerViewModel(
    val infoRepository: InfoRepository,
    val episodeRepository: EpisodeRepository,
    val resourcesProvider: ResourceProvider
) : BannerBaseViewModel() {
    /**
     * Holds the latest banner list for the current screen; initUseCase binds the merged per-route
     * banner streams into it.
     */
    val eventBanners = MutableLiveData<BannerListEvent.EventBanners>()
    /**
     * Each relay of this kind receives one type of navigation command that initUseCase derives
     * from banner clicks.
     */
    val contentEvents = Relay<NavCommand.NavigateToEpisode>()
    val contentListEvents = Relay<NavCommand.NavigateToInterview>()
    // 클릭된 배너 중 Content 타입 페이로드만 흘려보낸다.
    val contentPayloads = actionRelay.ofType(BannerEvent.EventBannerClicked::class.java)
        .map(BannerPayloadMapper)
        .ofType(Banner.BannerPayload.Content::class.java)
    val titleEvents = Relay<NavCommand.NavigateToTitle>()
    val webViewEvents = Relay<NavCommand.NavigateToWeb>()
    val webBrowserEvents = Relay<NavCommand.NavigateToWebBrowser>()
    /**
     * Gets a Unit for every value the placeholder-triggered reload emits, whatever the route.
     */
    val resetEvents = Relay<Unit>()

    /**
     * My page's view model (com.vellenor.ui.mypage.MyPageViewModel) reads the banners under this
     * name.
     */
    val banners get() = eventBanners

    /**
     * Each click becomes an Explore event with section banner and the payload's log content id;
     * the route paired in by withLatestValue is discarded.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return actionRelay.ofType(BannerEvent.EventBannerClicked::class.java)
            .withLatestValue(screenEvents.ofType(Route::class.java))
            .map { (event, _) ->
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.Explore,
                    "click_title_on_explore_screen",
                    mapOf(
                        "section" to "banner",
                        "title_id" to Banner.logContentId(event.banner.payload),
                    ),
                )
            }
    }

    /**
     * Views pass through throttleFirst, so BannerViewed at 0, 120 and 310 ms logs only at 0 and
     * 310 ms, while every click is logged.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.mergeArray(
            actionRelay.ofType(BannerEvent.BannerViewed::class.java)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .withLatestValue(screenEvents.ofType(Route::class.java))
                .map(BannerViewedLogMapper),
            actionRelay.ofType(BannerEvent.EventBannerClicked::class.java)
                .withLatestValue(screenEvents.ofType(Route::class.java))
                .map(BannerClickLogMapper),
        )
    }

    /**
     * For each route, flatMap starts the matching request: TITLE_WORKING for TitleList2, TITLE
     * with the title id for Title2, an episode lookup through InitEpisodeBannersMapper for
     * Episode2, MY_PAGE for MyPage, and a single Unit otherwise. flatMap keeps the inner streams
     * of earlier routes subscribed.
     */
    override fun bindingObservables(): List<Observable<*>> = singletonListOf(
        screenEvents.ofType(Route::class.java).hide()
            .flatMap {
                when(it) {
                    is Route.HomeTab.TitleList2 -> {
                        infoRepository.fetchBannersByType(Banner.EventType.TITLE_WORKING)
                    }
                    is Route.Title2 -> {
                        infoRepository.fetchBanners(
                            Banner.EventType.TITLE,
                            it.titleId,
                        )
                    }
                    is Route.Episode2 -> {
                        episodeRepository.observeEpisode(it.episodeId).hide()
                            .flatMap(InitEpisodeBannersMapper(this))
                    }
                    is Route.HomeTab.MyPage -> {
                        infoRepository.fetchBannersByType(Banner.EventType.MY_PAGE)
                    }
                    else -> Observable.just(Unit)
                }
            }
    )

    /**
     * Runs the base initialization first, then adds seven bindToState bindings.
     */
    override fun initUseCase() {
        super.initUseCase()
        // TitleList2 and MyPage pass -1 as the id. Episode2 first resolves the episode, so an
        // episode of title 42 loads the ALL_EPISODE banners for 42. Each emitted list replaces the
        // value in eventBanners.
        bindToState(Observable.mergeArray(
            screenEvents.ofType(Route.HomeTab.TitleList2::class.java).flatMap {
                infoRepository.getBanners(Banner.EventType.TITLE_WORKING, -1L)
            },
            screenEvents.ofType(Route.Title2::class.java).flatMap {
                infoRepository.getBanners(
                    Banner.EventType.TITLE,
                    it.titleId,
                )
            },
            screenEvents.ofType(Route.Episode2::class.java)
                .flatMap(EpisodeRequestMapper(this))
                .flatMap { infoRepository.getBanners(Banner.EventType.ALL_EPISODE, it.title.id) },
            screenEvents.ofType(Route.HomeTab.MyPage::class.java).flatMap {
                infoRepository.getBanners(Banner.EventType.MY_PAGE, -1)
            }
        ).map { BannerListEvent.EventBanners(it) }, state = eventBanners)
        // StateToEffectMapper casts the combined value it receives to Route; its result, whatever
        // its type, is reduced to Unit.
        bindToState(
            actionRelay.ofType(BannerEvent.BannerEventPlaceholder::class.java)
                .zipWithOther(screenEvents.ofType(Route::class.java).hide())
                .flatMap(StateToEffectMapper(this))
                .map { Unit },
            resetEvents
        )
        // The payload is narrowed by ofType to WebView, resolved through WebViewPayloadResolver
        // and turned into a navigation command, with applyDefaults after each of those two steps.
        bindToState(
            actionRelay.ofType(BannerEvent.EventBannerClicked::class.java)
                .map(WebViewPayloadMapper)
                .ofType(Banner.BannerPayload.WebView::class.java)
                .map(WebViewPayloadResolver(this))
                .applyDefaults()
                .map(WebViewNavigationMapper)
                .applyDefaults(),
            webViewEvents
        )
        // contentPayloads feeds three bindings, each subscribing on its own; a payload that passes
        // more than one filter yields more than one command.
        bindToState(
            contentPayloads
                .filter(ContentFilter)
                .map(ContentMapper)
                .map(ContentNavigationMapper),
            contentEvents
        )
        bindToState(
            contentPayloads
                .filter(ContentListFilter)
                .map(ContentListMapper)
                .map(ContentListNavigationMapper),
            contentListEvents
        )
        bindToState(
            contentPayloads
                .filter(TitleFilter)
                .map(TitleMapper)
                .map(TitleNavigationMapper),
            titleEvents
        )
        // Uses the same extract-then-ofType narrowing as web view clicks, but with no resolver
        // step.
        bindToState(
            actionRelay.ofType(BannerEvent.EventBannerClicked::class.java)
                .map(WebBrowserPayloadMapper)
                .ofType(Banner.BannerPayload.WebBrowser::class.java)
                .map(WebBrowserNavigationMapper),
            webBrowserEvents
        )
    }

}
