/*
 * Backs the home screen by re-exposing the LiveData of the home, banner, reader and title view
 * models as named states and one-off events. Where two sources lead to the same destination, they
 * are merged into one event. HomeItemsCombiner builds the home list from five sources. The loading
 * flag comes from that list together with the toolbar state. Banner and link callbacks from the
 * screen become dispatched analytics or home actions. refresh starts observing results once and
 * then dispatches a home-tab click.
 */
package com.vellenor.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.banner.BannerListener
import app.banner.mapping.BannerBaseViewModel
import app.banner.mapping.BannerEvent
import app.banner.mapping.BannerViewModel
import app.base.ScreenEventCallbacks
import com.vellenor.data.local.entity.Banner
import app.core.PaddingModifiers
import app.state.CommentReplyTextWatcher as SingleEvent
import app.extensions.combineLatest
import app.extensions.mergeTriggers
import app.analytics.event.AnalyticsEvent as HomeAction
import io.reactivex.rxjava3.internal.functions.Functions
import app.analytics.event.HomeEventViewModelBase
import app.analytics.event.HomeUiState
import app.analytics.event.HomeViewModel2
import app.home3.HomeItemsCombiner
import app.nav.LegalLink
import app.nav.NavCommand
import app.reader.ReaderBaseViewModel
import app.reader.ReaderViewModel
import app.title.viewmodel.ActionViewModel
import app.title.viewmodel.TitleViewEvent
import app.title.viewmodel.TitleViewModel2
import viewmodel.SingleEventViewModel

class MainViewModel(
    host: HomeViewModel2,
    bannerViewModel: BannerViewModel,
    readerViewModel: ReaderViewModel,
    titleViewModel: TitleViewModel2
) : SingleEventViewModel(host, bannerViewModel, readerViewModel, titleViewModel), BannerListener, ScreenEventCallbacks {

    /**
     * These are public views of the constructor arguments, each typed by the interface that part
     * of the screen uses. The banner one is private and is used only by the banner callbacks.
     */
    val actions: HomeEventViewModelBase = host
    private val analytics: BannerBaseViewModel = bannerViewModel
    val router: ReaderBaseViewModel = readerViewModel
    val authStore: ActionViewModel = titleViewModel

    val nicknameState: MutableLiveData<HomeUiState.NicknameState>
    val homeState: MediatorLiveData<*>
    val toolbarState: MutableLiveData<HomeUiState.ToolbarState>
    val subThemeMoreEvents: SingleEvent<HomeUiState.SubThemeMoreState>
    val mainTitleEvents: SingleEvent<HomeUiState.MainTitleState>
    val consentEvents: SingleEvent<Unit>
    val noneEvents: SingleEvent<HomeUiState.NoneState>
    val dismissEvents: SingleEvent<HomeUiState.DismissState>
    val lotteryThemeDialogEvents: SingleEvent<HomeUiState.LotteryThemeDialogState>
    val reloadEvents: SingleEvent<TitleViewEvent.Reload>
    val videoEvents: SingleEvent<HomeUiState.VideoState>
    val newsEvents: SingleEvent<NavCommand.NavigateToNews>
    val ralviVelEvents: SingleEvent<NavCommand.NavigateToRalviVel>
    val signInEvents: SingleEvent<NavCommand.NavigateToSignIn>
    val interviewEvents: SingleEvent<NavCommand.NavigateToInterview>
    val episodeEvents: SingleEvent<NavCommand.NavigateToEpisode>
    val titleEvents: SingleEvent<NavCommand.NavigateToTitle>
    val webEvents: SingleEvent<NavCommand.NavigateToWeb>
    val webBrowserEvents: SingleEvent<NavCommand.NavigateToWebBrowser>
    val videoViewerEvents: SingleEvent<NavCommand.NavigateToVideoViewer>
    val videoListEvents: SingleEvent<NavCommand.NavigateToVideoList>
    val emptyResponseEvents: SingleEvent<Unit>
    val isLoadingState: LiveData<Boolean>

    override fun loadingState(): LiveData<Boolean> = isLoadingState

    init {
        nicknameState = host.userStateFlow
        // Recomputed when recent episodes, remote call state, banner visibility, network status or
        // nickname changes. nicknameState is assigned above because it is one of these inputs.
        homeState = combineLatest(
            Functions.toFunction(HomeItemsCombiner<Any, Any, Any, Any, Any, Any>(this)),
            host.recentReadEpisodes as LiveData<Any?>,
            host.remoteCallState as LiveData<Any?>,
            host.bannerVisible as LiveData<Any?>,
            host.networkStatus as LiveData<Any?>,
            nicknameState as LiveData<Any?>
        )
        toolbarState = host.toolbarState
        subThemeMoreEvents = host.subtitleMoreClicks
        mainTitleEvents = host.debouncedRefresh
        consentEvents = host.consentEvents
        noneEvents = host.noticeEvents
        dismissEvents = host.reloadEvents
        lotteryThemeDialogEvents = host.lotteryTitleEvents
        reloadEvents = titleViewModel.reloadEvents
        // The same network status source also feeds the home list combination above.
        videoEvents = host.networkStatus
        newsEvents = host.shortcutEvents
        ralviVelEvents = readerViewModel.screenStates
        signInEvents = readerViewModel.routeEvents
        interviewEvents = bannerViewModel.contentListEvents
        // Episode navigation can come from banner content or from the title view model. Title, web
        // and browser navigation below merge two sources in the same way.
        episodeEvents = mergeTriggers(bannerViewModel.contentEvents, titleViewModel.screenEvents5)
        titleEvents = mergeTriggers(host.targetMoveEvents, bannerViewModel.titleEvents)
        webEvents = mergeTriggers(host.webNavigationEvents, bannerViewModel.webViewEvents)
        webBrowserEvents = mergeTriggers(host.externalLinkEvents, bannerViewModel.webBrowserEvents)
        videoViewerEvents = host.genreSelectionEvents
        videoListEvents = host.popupEvents
        emptyResponseEvents = host.refreshSignal
        // This must come after homeState and toolbarState are assigned, because it reads both.
        isLoadingState = combineLatest(Functions.toFunction(PaddingModifiers()), homeState, toolbarState as LiveData<Any?>) as LiveData<Boolean>
    }

    /**
     * pending is shared state. observeResults runs only while pending is false, and this call sets
     * it to true first. Repeated refreshes skip it unless something resets pending, but every call
     * still dispatches the home-tab click.
     */
    fun refresh() {
        if (!pending.get()) {
            pending.set(true)
            observeResults()
        }
        actions.dispatch(HomeAction.HomeTabClicked)
    }

    override fun onBannerClick(banner: Banner) {
        // A banner click and a banner view become different analytics events, and each carries the
        // banner.
        analytics.dispatch(BannerEvent.EventBannerClicked(banner, ""))
    }

    override fun onBannerSelect(banner: Banner) {
        analytics.dispatch(BannerEvent.BannerViewed(banner, ""))
    }

    override fun onItemSelected(url: LegalLink) {
        actions.dispatch(HomeAction.OpenWebPageClicked(url))
    }

    /**
     * A dismiss is reported to the home actions as a search bar click.
     */
    override fun onDismiss() {
        actions.dispatch(HomeAction.SearchBarClicked)
    }

    /**
     * A changed link is dispatched as an SNS click carrying that link.
     */
    override fun onItemChanged(url: LegalLink) {
        actions.dispatch(HomeAction.SnsClicked(url))
    }
}
