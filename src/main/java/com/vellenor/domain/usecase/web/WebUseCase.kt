/*
 * Turns web-screen actions, lifecycle events and route changes into page state and one-shot
 * navigation signals. Actions from actionRelay pass through the small filter and mapper objects
 * and are handed to bind, lasting values into MutableLiveData holders and one-time commands into
 * SingleLiveEvent fields. The page URL comes from the route or a successful token refresh, is
 * paired with the current user, built into a URL and given a token before reaching pageState2.
 * loadingState, set by BackPressed, decides whether a Back event becomes a blocking script or a
 * back command. The streams are wired only when initUseCase runs.
 */
package com.vellenor.domain.usecase.web

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import app.core.CommonMappers
import app.core.CommonPredicates
import app.core.UnitMappers
import app.extensions.chainValue
import app.extensions.zipWithOther as withLatestSecond
import app.feed.model.withLatestValue
import livedata.SingleLiveEvent
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import network2.NetworkMonitor
import app.repository2.AgreementRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import app.feed.model.withLatest
import app.web.JsResponseScriptMapper as AppInfoScriptMapper
import app.web.WebTitleEventClickMapper as BrowserAmplitudeMapper
import app.web.TitleUriFilter as BrowserNavigationFilter
import app.web.UrlWrapMapper as BrowserNavigationMapper
import app.web.LastPathSegmentFilter as BrowserUrlFilter
import app.web.BooleanInversePredicate as ConnectionStateFilter
import app.web.UserUrlBuilder as InitUrlMapper
import app.web.ResetStateMapper as NavigateBackMapper
import app.web.BooleanNotMapper as PageFinishedFlagMapper
import app.web.BooleanNotPredicate as ReloadFlagFilter
import app.web.TitleEventClickMapper as TitleAmplitudeMapper
import app.web.EventPageViewMapper as WebLogMapper
import app.web.PayloadExtractor as WebRouteUrlMapper
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import webconfig.AppConfig

/**
 * 웹페이지 상태 변환 유즈케이스
 */
class WebUseCase(
    val networkConnectDetector: NetworkMonitor,
    val appConfig: AppConfig,
    val userRepository: UserRepository,
    val settingRepository: AgreementRepository,
    val tokenStore: TokenStore,
    val resourcesProvider: ResourceProvider,
    val deviceDataStore: UserEnvironmentSource,
) : BaseWebUseCase() {

    /**
     * Latest page URL with its token; besides receiving initialLoad, it is read by the
     * FetchAppInfo chain through withLatestValue.
     */
    val pageState2: MutableLiveData<WebEffect.WebUrl> = MutableLiveData()

    /**
     * Receives every refresh result, failed ones included.
     */
    val redirectState: MutableLiveData<WebEffect.RefreshTokenAndRedirect> = MutableLiveData()

    val backNavState: MutableLiveData<WebEffect.WebInitialization> = MutableLiveData()

    /**
     * Starts at ShouldBlockingBack(false) so a Back event before any BackPressed goes to
     * backEvents; if the value were null, neither LoadingFilter nor NotLoadingFilter would pass
     * and Back would do nothing.
     */
    val loadingState: MutableLiveData<WebEffect.ShouldBlockingBack> =
        MutableLiveData<WebEffect.ShouldBlockingBack>().apply { value = WebEffect.ShouldBlockingBack(false) }

    /**
     * Fed from a single connection reading taken in initUseCase, so it signals at most once per
     * initUseCase call.
     */
    val connectivityEvents = SingleLiveEvent<Unit>()

    val refreshEvents = SingleLiveEvent<Unit>()

    val pageViewEvents = SingleLiveEvent<Unit>()

    /**
     * Fed by OnCreate through DismissMapper and distinctUntilChanged, so an equal Dismiss is not
     * re-sent on later OnCreate events.
     */
    val contentEvents = SingleLiveEvent<WebEffect.Dismiss>()

    /**
     * Gets a new Idle on each OnResume and each LoadUrl.
     */
    val idleEvents = SingleLiveEvent<WebEffect.Idle>()

    /**
     * Gets a command for every Refresh and for Back only while loadingState.block is false.
     */
    val backEvents = SingleLiveEvent<NavCommand.Back>()

    val browserEvents = SingleLiveEvent<NavCommand.NavigateToWebBrowser>()

    val shareEvents = SingleLiveEvent<NavCommand.NavigateToShare>()

    /**
     * Each NavigateToContent has one content type and the three type filters compare against
     * different constants, so at most one of the title, episode and interview events fires per
     * action.
     */
    val titleEvents = SingleLiveEvent<NavCommand.NavigateToTitle>()

    val episodeEvents = SingleLiveEvent<NavCommand.NavigateToEpisode>()

    val interviewEvents = SingleLiveEvent<NavCommand.NavigateToInterview>()

    /**
     * Fed by Exit actions, each mapped to a sign-in command for Route.Login.
     */
    val bannerEvents = SingleLiveEvent<NavCommand.NavigateToSignIn>()

    /**
     * debounce with a time argument emits on RxJava's computation scheduler even at 0 ms; share
     * lets initialLoadFlag, initialLoad and refreshEvents use one upstream subscription.
     */
    val startSignal: Observable<WebEvent.Reload> =
        actionRelay.ofType(WebEvent.Reload::class.java)
            .debounce(0, java.util.concurrent.TimeUnit.MILLISECONDS)
            .share()

    /**
     * Login maps to true and Reload to false; the latest flag is what LoadUrl and the delayed
     * reload are combined with.
     */
    val initialLoadFlag: Observable<Boolean> =
        actionRelay.ofType(WebEvent.Login::class.java)
            .map(TrueMapper)
            .mergeWith(startSignal.map(FalseMapper))
            .share()
            .chainValue(false)

    /**
     * Only WebBase routes give a URL; other screen events are ignored.
     */
    val url: Observable<String> =
        screenEvents.ofType(Route.WebBase::class.java)
            .map(WebRouteUrlMapper.instance)

    /**
     * Only successful refreshes with a non-empty URL get through; calling refreshResult here
     * builds a chain of its own.
     */
    val redirectionUrl: Observable<String> =
        refreshResult()
            .filter(NonEmptyUrlFilter)
            .map(UrlExtractMapper)

    /**
     * super.initUseCase runs first so the base class setup is done before these bindings are
     * added.
     */
    override fun initUseCase() {
        super.initUseCase()

        val initUrl = loadInitUrl()

        // Script strings go through the same path as page URLs; a Back while blocking yields the
        // blockingBack script, and FetchAppInfo is paired with the current pageState2 before
        // fetching.
        val scriptEvents: Observable<String> =
            Observable.mergeArray(
                actionRelay
                    .ofType(WebEvent.Back::class.java)
                    .filter(LoadingFilter(this))
                    .map(BlockingBackScriptMapper(this)),
                actionRelay
                    .ofType(WebEvent.FetchAppInfo::class.java)
                    .withLatestValue(pageState2)
                    .flatMap(BridgeInfoFetcher(this))
                    .map(AppInfoScriptMapper(this)),
            )

        // A second loadInitUrl chain with its own subscriptions, used only to supply a URL when a
        // Reload arrives.
        val reloadUrl = loadInitUrl()

        // Route or redirect URLs, scripts and reload URLs all end up as the same kind of value: a
        // string for the WebView.
        val initialLoad =
            Observable.merge(
                initUrl,
                scriptEvents,
                startSignal.withLatestSecond(reloadUrl),
            )

        // A script URL such as javascript:... has no host, so getTokenForHost gives it an empty
        // token.
        bind(initialLoad.map(UrlStateMapper(this)), pageState2)

        bind(refreshResult(), redirectState)

        // LoadUrl is combined with the latest initialLoadFlag; after the flag mapping and boolean
        // filter, distinctUntilChanged stops repeated equal values, so backNavState is only set
        // again when the value changes.
        bind(
            actionRelay.ofType(WebEvent.LoadUrl::class.java)
                .withLatestSecond(initialLoadFlag)
                .map(PageFinishedFlagMapper.instance)
                .filter(CommonPredicates.booleanFilter)
                .distinctUntilChanged()
                .map(BooleanToStateMapper),
            backNavState,
        )

        // This is what LoadingFilter and NotLoadingFilter read, so whichever BackPressed came last
        // decides where the next Back goes.
        bind(
            actionRelay.ofType(WebEvent.BackPressed::class.java)
                .map(BackPressedMapper),
            loadingState,
        )

        // Observable.just reads isConnected once, here; later connection changes emit nothing.
        bind(
            Observable.just(networkConnectDetector.isConnected)
                .filter(ConnectionStateFilter.instance)
                .map(CommonMappers.toUnit),
            connectivityEvents,
        )

        // Fires only after 300 ms without a new Reload, and then only if ReloadFlagFilter accepts
        // the latest initialLoadFlag.
        bind(
            startSignal.debounce(300, TimeUnit.MILLISECONDS)
                .withLatestSecond(initialLoadFlag)
                .filter(ReloadFlagFilter.instance)
                .map(UnitMappers.toUnit),
            refreshEvents,
        )

        // Each SetAppInfo goes through BridgeInfoSetter before signalling pageViewEvents.
        bind(
            actionRelay.ofType(WebEvent.SetAppInfo::class.java)
                .map(BridgeInfoSetter(this)),
            pageViewEvents,
        )

        bind(
            lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
                .map(DismissMapper)
                .distinctUntilChanged(),
            contentEvents,
        )

        // OnResume and LoadUrl are merged so either one resets to Idle.
        bind(
            Observable.merge(
                lifecycleRelay.ofType(ActivityEvent.OnResume::class.java),
                actionRelay.ofType(WebEvent.LoadUrl::class.java),
            ).map(EmptyEventMapper),
            idleEvents,
        )

        // With block true a Back goes to scriptEvents instead, so a Back never reaches both paths.
        bind(
            Observable.merge(
                actionRelay.ofType(WebEvent.Refresh::class.java),
                actionRelay.ofType(WebEvent.Back::class.java)
                    .filter(NotLoadingFilter(this)),
            ).map(NavigateBackMapper.instance),
            backEvents,
        )

        // The URL is decoded only when it has the vellenor browser prefix and is then wrapped into
        // a browser command.
        bind(
            actionRelay.ofType(WebEvent.OpenBrowser::class.java)
                .map(UrlDecodeMapper(this))
                .map(BrowserNavigationMapper.instance),
            browserEvents,
        )

        // Share actions keep their URL unchanged in the share command.
        bind(
            actionRelay.ofType(WebEvent.NavigateToShare::class.java)
                .map(ContentSelectMapper),
            shareEvents,
        )

        // Title-type content opens the title screen.
        bind(
            actionRelay.ofType(WebEvent.NavigateToContent::class.java)
                .filter(TitleTypeFilter)
                .map(TitleLoadMapper),
            titleEvents,
        )

        // Episode-type content opens the episode viewer.
        bind(
            actionRelay.ofType(WebEvent.NavigateToContent::class.java)
                .filter(EpisodeTypeFilter)
                .map(EpisodeLoadMapper),
            episodeEvents,
        )

        // Interview-type content opens the interview screen.
        bind(
            actionRelay.ofType(WebEvent.NavigateToContent::class.java)
                .filter(InterviewTypeFilter)
                .map(InterviewLoadMapper),
            interviewEvents,
        )

        // Exit always leads to the login route, whatever the event holds.
        bind(
            actionRelay.ofType(WebEvent.Exit::class.java)
                .map(BannerMapper),
            bannerEvents,
        )
    }

    /**
     * Failed refreshes become a toast with the refresh_token_error string; this is yet another
     * refreshResult chain.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> =
        refreshResult()
            .filter(NegatedFlagFilter)
            .map(RefreshTokenErrorMapper(this))
            .map(TitleMapper)

    /**
     * Route URLs and successful redirect URLs are merged, joined with the current user and built
     * by InitUrlMapper; each call makes a new, unshared chain.
     */
    fun loadInitUrl(): Observable<String> =
        Observable.mergeArray(url, redirectionUrl)
            // The current user comes on the main thread; the URL follows it there, so it is paired.
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .withLatest(userRepository.observeCurrentUser())
            .map(InitUrlMapper(this))

    /**
     * Each call builds its own shared chain, so every caller subscribes to ActionMapper
     * separately.
     */
    fun refreshResult(): Observable<WebEffect.RefreshTokenAndRedirect> =
        actionRelay.ofType(WebEvent.RefreshTokenAndRedirect::class.java)
            .flatMap(ActionMapper(this))
            .share()

    /**
     * Analytics for the event page, built from chains separate from the bindings: title navigation
     * and filtered browser openings, each paired with the latest EventPage route.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> =
        Observable.mergeArray(
            actionRelay.ofType(WebEvent.NavigateToContent::class.java)
                .filter(TitleTypeFilter)
                .map(TitleLoadMapper)
                .withLatest(screenEvents.ofType(Route.WebBase.EventPage::class.java))
                .map(TitleAmplitudeMapper.instance),
            actionRelay.ofType(WebEvent.OpenBrowser::class.java)
                .map(UrlDecodeMapper(this))
                .map(BrowserNavigationMapper.instance)
                .filter(BrowserNavigationFilter.instance)
                .filter(BrowserUrlFilter.instance)
                .withLatest(screenEvents.ofType(Route.WebBase.EventPage::class.java))
                .map(BrowserAmplitudeMapper(this)),
        )

    /**
     * Screen events are paired with the latest EventPage route and mapped to a page-view log.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        observeScreen()
            .withLatest(screenEvents.ofType(Route.WebBase.EventPage::class.java))
            .map(WebLogMapper.instance)

    /**
     * 신뢰하는 host 인 경우에만 access token 을 반환한다
     */
    fun getTokenForHost(url: String): String {
        // The leading dot in each suffix matters: a.comics.example matches, but comics.example
        // alone does not.
        val isTrustedHost =
            try {
                // URLs with no host, such as javascript: scripts, give an empty host and fail the
                // check.
                val host = Uri.parse(url).host.orEmpty()
                host.endsWith(".comics.example") || host.endsWith(".partner.example")
            } catch (e: Throwable) {
                false
            }
        // Only matching hosts get the stored access token; every other URL gets an empty string.
        return if (isTrustedHost) tokenStore.accessToken else ""
    }
}
