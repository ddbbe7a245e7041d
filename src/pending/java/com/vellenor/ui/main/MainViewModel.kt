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
import event.SingleEvent
import extensions.combineLatest
import extensions.mergeTriggers
import home.HomeAction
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
     * Same instances as the constructor arguments, typed to the narrower interfaces used by the
     * action handlers below.
     */
    private val actions: HomeEventViewModelBase = host
    private val analytics: BannerBaseViewModel = bannerViewModel
    private val router: ReaderBaseViewModel = readerViewModel
    private val authStore: ActionViewModel = titleViewModel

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
    override val isLoadingState: LiveData<Boolean>

    init {
        // Must be assigned before homeState, which reads it as one of its combined sources.
        nicknameState = host.nicknameState
        // Re-emits through HomeItemsCombiner whenever any of the five sources emits.
        homeState = combineLatest(
            ku.a_2.d_2(HomeItemsCombiner(this)),
            host.recentReadEpisodes,
            host.remoteCallState,
            host.bannerVisible,
            host.networkStatus,
            nicknameState
        )
        toolbarState = host.toolbarState
        subThemeMoreEvents = host.subtitleMoreClicks
        mainTitleEvents = host.debouncedRefresh
        consentEvents = host.consentEvents
        noneEvents = host.noticeEvents
        dismissEvents = host.reloadEvents
        lotteryThemeDialogEvents = host.lotteryTitleEvents
        reloadEvents = titleViewModel.reloadEvents
        videoEvents = host.networkStatus
        newsEvents = host.newsEvents
        ralviVelEvents = readerViewModel.screenStates
        signInEvents = readerViewModel.routeEvents
        interviewEvents = bannerViewModel.interviewEvents
        // Episode navigation fires from banner clicks and from title screen events alike.
        episodeEvents = bannerViewModel.episodeEvents.mergeTriggers(titleViewModel.screenEvents5)
        // These merges let the same navigation come from either the home host or a banner.
        titleEvents = host.titleEvents.mergeTriggers(bannerViewModel.titleEvents)
        webEvents = host.webNavigationEvents.mergeTriggers(bannerViewModel.webEvents)
        webBrowserEvents = host.externalLinkEvents.mergeTriggers(bannerViewModel.webBrowserEvents)
        videoViewerEvents = host.genreSelectionEvents
        videoListEvents = host.popupEvents
        emptyResponseEvents = host.refreshSignal
        // Reads homeState and toolbarState, so it has to come after both are assigned.
        isLoadingState = combineLatest(ku.a_2.a_3(PaddingModifiers()), homeState, toolbarState)
    }

    /**
     * Result observation starts only on a call made while pending is false; later calls skip it
     * for as long as pending stays true.
     */
    fun refresh() {
        if (!pending.get()) {
            pending.set(true)
            observeResults()
        }
        // Refresh is dispatched on every call, whether or not observation was just started.
        actions.dispatch(HomeAction.Refresh)
    }

    override fun onBannerClick(banner: Banner) {
        analytics.dispatch(BannerEvent.Clicked(banner, ""))
    }

    override fun onBannerSelect(banner: Banner) {
        analytics.dispatch(BannerEvent.Selected(banner, ""))
    }

    override fun onItemSelected(url: LegalLink) {
        actions.dispatch(HomeAction.ItemSelected(url))
    }

    override fun onDismiss() {
        actions.dispatch(HomeAction.Dismiss)
    }

    override fun onItemChanged(url: LegalLink) {
        actions.dispatch(HomeAction.ItemChanged(url))
    }
}
