package com.vellenor.ui.episode

import ad.AdAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.comment.viewmodel.CommentState
import app.livedata.EventLiveData as LiveEvent
import app.nav.UiEvent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.banner.mapping.BannerViewModel
import app.comment.viewmodel.CommentViewModel2
import app.comment4.CutCommentViewModel
import app.episode.DetailItem
import app.episode.EpisodeAction
import app.episode.EpisodeCoinMapper
import app.episode.EpisodeOptionMapper
import app.episode.EpisodeEvent
import app.episode.DetailSectionItem
import app.episode.EpisodeState
import app.episode.EpisodeViewModel2
import app.episode.ViewerState
import app.nav.NavCommand
import app.nav.Route
import app.pick.PickTitleViewModel
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import creator.CreatorClickListener
import extensions.mapOnce
import viewmodel.BaseViewModel

/**
 * The episode viewer screen: the viewer use case with the banner, share, reader, pick, comment and
 * cut-comment use cases. It hands the fragment the viewer's states under the names the fragment
 * and its bindings read.
 */
class EpisodeViewModel(
    episodeUseCase: EpisodeViewModel2,
    banner: BannerViewModel,
    share: ShareViewModel,
    readerUseCase: ReaderViewModel,
    pickTitleViewModel: PickTitleViewModel,
    commentViewModel: CommentViewModel2,
    cutCommentUseCase: CutCommentViewModel,
) : BaseViewModel(episodeUseCase, banner, share, readerUseCase, pickTitleViewModel, commentViewModel, cutCommentUseCase),
    CreatorClickListener {

    /**
     * The action relays the fragment sends its viewer, comment and cut-comment events to.
     */
    @JvmField
    val episodeRepository: EpisodeViewModel2 = episodeUseCase
    val commentActions: CutCommentViewModel = cutCommentUseCase
    val cutCommentActions: CommentViewModel2 = commentViewModel

    /**
     * The comment use case again, under the name the cut-comment input's click reads it by.
     */
    @JvmField
    val viewerState: CommentViewModel2 = commentViewModel

    /**
     * The share use case, which the share button sends its click to.
     */
    @JvmField
    val session: ShareViewModel = share

    /**
     * The viewer's reload request (ad.AdAction.Reload) retries the screen's requests.
     */
    val adActions = AdActions { onRetry() }

    /**
     * Whether a written cut comment is being refreshed after a rewarded ad.
     */
    @JvmField
    var isRefreshing = false

    /**
     * Set while a coin dialog is asked for and not yet shown.
     */
    var isCoinDialogPending = false

    /**
     * Set as a rewarded ad's dismissal after its reward reads the episode again (PendingSeekHandler).
     */
    var scrollPending = false

    /**
     * Whether the rent dialog (a compose dialog) is showing.
     */
    val rewardDialogVisible = MutableLiveData(false)

    val episodeState: LiveData<ViewerState.Episode> =
        episodeUseCase.episodeContent.map { ViewerState.Episode(it.episode) }

    /**
     * The cut images (vertical or horizontal as the episode scrolls), then one info section: the
     * creator's comment, the like (the reader's like and the episode's count), the comment count,
     * the best comments and the next episode. The saved reading position (restorePositionEvent)
     * comes as the list's bookmark, which the fragment scrolls to once the list is submitted (once:
     * later lists carry none).
     */
    val episodeListState: LiveData<ViewerState.EpisodeItemList> =
        MediatorLiveData<ViewerState.EpisodeItemList>().apply {
            var bookmark = 0
            val update = {
                episodeUseCase.episodeContent.value?.episode?.let { episode ->
                    val images: List<DetailSectionItem> = episode.images.map {
                        if (episode.isVertical()) DetailSectionItem.ImageItem.Vertical(it) else DetailSectionItem.ImageItem.Horizontal(it)
                    }
                    val info = mutableListOf<DetailItem>(DetailItem.EpisodeCreatorCommentItem(episode))
                    episodeUseCase.likeState.value?.let {
                        info.add(DetailItem.EpisodeActionItem(it.likeEpisode.like, episode.likesCount, false, 0, "", 0))
                    }
                    info.add(DetailItem.CommentLabelItem(episodeUseCase.commentCount.value?.count ?: 0))
                    episodeUseCase.comments.value?.comments?.forEach { info.add(DetailItem.CommentContentItem(it)) }
                    episode.nextEpisode?.let { info.add(DetailItem.NextEpisodeItem(it)) }
                    value = ViewerState.EpisodeItemList(images + DetailSectionItem.EpisodeInfo(info), bookmark)
                }
            }
            addSource(episodeUseCase.restorePositionEvent) { bookmark = it.position; update(); bookmark = 0 }
            addSource(episodeUseCase.episodeContent) { update() }
            addSource(episodeUseCase.commentCount) { update() }
            addSource(episodeUseCase.comments) { update() }
            addSource(episodeUseCase.likeState) { update() }
        }

    /**
     * The viewer's content is there once its cuts are listed (the placeholder shows until then).
     */
    private val hasCuts: LiveData<Boolean> = episodeListState.map { it.episodeItems.isNotEmpty() }
    override fun loadingState(): LiveData<Boolean> = hasCuts

    val favoriteState: LiveData<EpisodeState.ViewerSetting> = episodeUseCase.viewerSetting
    val pageState: LiveData<EpisodeState.AutoScroll> = episodeUseCase.autoScroll
    val bottomLayoutState: LiveData<EpisodeState.MenuVisibility> = episodeUseCase.menuVisibility

    val subscribeEvents: LiveData<NavCommand.NavigateToEpisode> =
        episodeUseCase.episodeNavigation.mapOnce {
            // The next episode opens with the reader's binge setting and, with binge, the route's speed.
            val binge = ViewerState.Binge(episodeUseCase.viewerSetting.value?.isBinged == true)
            val speed = EpisodeCoinMapper.apply(Triple(null, binge, currentScreen()))
            NavCommand.NavigateToEpisode(EpisodeOptionMapper.apply(Triple(it.episodeId, speed, binge)) as Route.Episode2)
        }
    val titleEvents: LiveData<NavCommand.NavigateToTitle> =
        episodeUseCase.titleNavigation.mapOnce { NavCommand.NavigateToTitle(Route.Title2(it.titleId)) }
    val commentNavigationEvents: LiveData<NavCommand.NavigateToComment> =
        episodeUseCase.commentNavigation.mapOnce { NavCommand.NavigateToComment(Route.Episode2.Comments2.CommentList(it.episodeId, -1L, false)) }
    val signInEvents: LiveData<NavCommand.NavigateToSignIn> =
        episodeUseCase.loginNavigation.mapOnce { NavCommand.NavigateToSignIn(Route.Login) }

    /** Comment sign-in requests (a cut comment written or liked signed out). */
    val signInRequiredEvents: LiveData<NavCommand.NavigateToSignIn> = commentViewModel.signInEvents
    val pagePositionState: LiveData<EpisodeState.ScrollTo> = episodeUseCase.scrollToEvent
    val logEvents: LiveData<Unit> = episodeUseCase.readLogSentEvent
    val sortEvents: LiveData<EpisodeState.ViewerSetting> = episodeUseCase.viewerGuide.map {
        episodeUseCase.viewerSetting.value ?: EpisodeState.ViewerSetting(false)
    }
    val smoothScrollState: LiveData<EpisodeState.ScrollTo> = episodeUseCase.scrollToEvent
    val errorDialogEvents: LiveData<CommentState.ShowAlertDialogState> = commentViewModel.alertDialogState
    val replyDialogEvents: LiveData<CommentState.NavigateToReplyState> = commentViewModel.navigateToReplyState
    val editDialogEvents: LiveData<CommentState.CommentModifyState> = commentViewModel.commentModifyState
    val keyboardState: LiveData<CommentState.KeyboardState> = commentViewModel.keyboardState
    val likeEvents: LiveData<CommentState.UpdateLikeCutCommentState> = commentViewModel.updateLikeCutCommentState
    val networkEvents: LiveData<Unit> = commentViewModel.writtenEvents
    /** The episode's cut comment count (one more for each cut comment written), which the bottom bar shows. */
    val cutCommentCountState: LiveData<app.comment4.CommentState.CommentTotalElements> = cutCommentUseCase.commentTotalElementsState
    val tokenState: LiveData<app.comment4.CommentState.GroupCommentsState> = cutCommentUseCase.groupCommentsState
    val popupEvents: LiveData<app.comment4.CommentState.ShowCutCommentPopupWindowState> = cutCommentUseCase.popupWindowState
    val commentResetEvents: LiveData<app.comment4.CommentState.VisibleItemPositionState> = cutCommentUseCase.visibleItemPositionState

    /**
     * The sheets the use cases open (screenEvents; a creator's name opens the creator's), for the
     * fragment's two handlers, each of which takes every sheet: DismissPopupHandler closes the cut
     * comment popup, ForwardToFragmentAction shows the sheet.
     */
    val dismissPopupEvents: LiveData<UiEvent.ShowMoreBottomSheetDialog> = EachObserverEvent(screenEvents)
    /** The coin shop, opened by the short reader's purchase sheet (onBuyCoinsClicked). */
    val coinEvents = LiveEvent<NavCommand.NavigateToCoin>()

    /** A reader short of coins: the purchase sheet with their coins and the price (the fragment shows it). */
    val purchaseDialogEvents: LiveData<EpisodeState.PurchaseDialog> = episodeUseCase.purchaseDialogEvent
    val closeEvents: LiveData<Unit> = episodeUseCase.episodeReloadedEvent

    /** The creator's titles, picked in the creator's sheet (the use case's pelveViaNavigation). */
    val pelveViaEvents = LiveEvent<NavCommand.NavigateToPelveViaResult>().apply {
        addSource(episodeUseCase.pelveViaNavigation) { value = NavCommand.NavigateToPelveViaResult(it.screen) }
    }

    /** A locked episode without an ad, rentable with coins: the purchase sheet (ShowRentSheetHandler). */
    val rentDialogEvents: LiveData<EpisodeState.RentDialog> = episodeUseCase.rentDialogEvent

    /** A locked episode with an ad offers it: its title, the screen's episode. */
    val rewardedAdEvents: LiveData<ViewerState.ShowAdState> = episodeUseCase.adEvent.map {
        ViewerState.ShowAdState(it.info.titleId, episodeUseCase.screenInfo.value?.episodeId ?: 0L)
    }
    val selectedEpisode: LiveData<EpisodeState.Content> = episodeUseCase.episodeContent

    /**
     * The next (previous) episode asked for, as the use case reads it: its click, or Unavailable (the
     * use case's no-neighbour toast) where the shown episode has no such neighbour.
     */
    fun nextEpisodeClick(): EpisodeAction =
        if (selectedEpisode.value?.episode?.hasNext == true) EpisodeAction.NextEpisodeClicked() else EpisodeAction.NextEpisodeClicked.Unavailable
    fun previousEpisodeClick(): EpisodeAction =
        if (selectedEpisode.value?.episode?.hasPrev == true) EpisodeAction.PrevEpisodeClicked.Logged else EpisodeAction.PrevEpisodeClicked.Unavailable
    val commentTokenState: LiveData<com.vellenor.data.local.entity.Episode> = episodeUseCase.episodeContent.map { it.episode }

    // The viewer's events below have no sender in the episode use cases yet (but the cut comment
    // input's: rewardResult and cutCommentEvents); the fragment observes them as the first commit has it.
    val interviewEvents = LiveEvent<NavCommand.NavigateToInterview>()
    val homeEvents = LiveEvent<NavCommand.NavigateToMain>()
    val readEvents = LiveEvent<NavCommand.NavigateToMain>()
    val ralviVelEvents = LiveEvent<NavCommand.NavigateToRalviVel>()
    val webEvents = LiveEvent<NavCommand.NavigateToWeb>()
    val uriEvents = LiveEvent<NavCommand.NavigateToWebBrowser>()
    val confirmDialogEvents = LiveEvent<ViewerState.ShowAlertDialogState>()
    val pushAgreementEvents = LiveEvent<Unit>()
    val resetEvents = LiveEvent<ViewerState.EmptyState>()
    val isClickBlocked = MutableLiveData(false)
    val thumbDisableEvents = LiveEvent<Unit>()
    val rewardState = LiveEvent<ViewerState.BgmState>()
    val rewardResult: LiveData<CommentState.WrittenCutCommentState> = commentViewModel.writtenCutCommentState
    val combinedState = LiveEvent<CommentState.DeletedCutCommentState>()
    val refreshEvents = LiveEvent<Unit>()
    val cutCommentEvents = LiveEvent<ViewerState.VisibleCutCommentEditFieldState>()
    val bannerEvents = LiveEvent<NavCommand.Back>()
    val messageEvents = LiveEvent<String>()

    /**
     * The toolbar's back button (onBackButtonClicked): the fragment leaves the viewer on it.
     */
    val downloadState = LiveEvent<NavCommand.Back>()

    /**
     * A creator's name in the info cell (ViewBindingAdapters.setCreators): the use case opens the
     * creator's sheet.
     */
    override fun submitProfile(username: String, name: String) {
        episodeRepository.dispatch(EpisodeEvent.CreatorClicked(username, name))
    }

    /**
     * The toolbar's back button, under the name the first commit's viewer binding calls it by.
     */
    fun onBackButtonClicked() {
        downloadState.value = NavCommand.Back()
    }

    /**
     * The bottom bar's cut comment button (the first commit's viewer binding calls it): opens the cut
     * comment input (BooleanToAutoScrollStateMapper's edit field state), which the fragment shows.
     */
    fun onCutCommentClicked() {
        cutCommentEvents.value = app.episode.BooleanToAutoScrollStateMapper.apply(true)
    }

    /**
     * The cut comment input's text, for the comment use case to write (the first commit's viewer
     * binding hands it on).
     */
    fun onTextChanged(text: String) = viewerState.dispatch(app.comment.viewmodel.UiEvent.TextChanged(text))

    /**
     * The auto-scroll speed the list scrolls on at (ViewerState.SmoothScroll, as SpeedMapper makes
     * it; app.extensions.scrollToPosition reads its position as the speed): auto scroll on sends the
     * route's speed (1 where the route carries 0), off (the button again, a touch, the end) sends 0.
     */
    val flowState = LiveEvent<ViewerState.SmoothScroll>().apply {
        addSource(pageState) { state ->
            val speed = if (state.enabled) (currentScreen() as? Route.Episode2)?.autoScroll?.takeIf { it > 0 } ?: 1 else 0
            value = app.episode.SpeedMapper.apply(speed)
        }
    }

    /**
     * The pick use case, which the pick push agreement's answer goes to.
     */
    val commentRepository: PickTitleViewModel = pickTitleViewModel

    /**
     * Whether the purchase sheet shows.
     */
    val _showFlow = MutableStateFlow(false)

    /**
     * Whether the purchase sheet shows, as the sheet (CoroutineDispatch) reads it.
     */
    val showFlow: StateFlow<Boolean> = _showFlow.asStateFlow()

    /**
     * The purchase sheet's rent (its primary click, under the name CoroutineDispatch calls it by):
     * hides the sheet and charges the screen's episode; the charge then reads it again.
     */
    fun updateProfile() {
        _showFlow.value = false
        episodeRepository.screenInfo.value?.let { episodeRepository.dispatch(EpisodeAction.ChargeClicked(it.episodeId)) }
    }

    /**
     * The short reader's purchase sheet's Buy coins (CoroutineDispatch): hides the sheet and opens
     * the coin shop, as title detail's does.
     */
    fun onBuyCoinsClicked() {
        _showFlow.value = false
        coinEvents.value = NavCommand.NavigateToCoin(Route.Coin())
    }

    /**
     * The purchase sheet's cancel (NegativeClickHandler): hides the sheet.
     */
    fun onClickNegative() {
        _showFlow.value = false
    }

    /**
     * The viewer use case again, under the name the dialogs' dismiss handler sends its back event by.
     */
    val _navigationEvents: EpisodeViewModel2 = episodeUseCase

    /**
     * Retries the screen's requests.
     */
    fun onReloadRequested() = onRetry()

    /**
     * Hands each value of [source] once to every observer there when it comes (a LiveEvent hands it
     * to its first observer only); an observer added later gets none of the earlier ones.
     */
    class EachObserverEvent<T>(source: LiveData<T>) : MediatorLiveData<T>() {
        private var sent = 0

        init {
            addSource(source) { value = it }
        }

        override fun setValue(value: T?) {
            sent++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            var seen = sent
            super.observe(owner) { if (seen < sent) { seen = sent; observer.onChanged(it) } }
        }
    }

    /**
     * Takes the viewer's ad actions: a reload request runs [onReload].
     */
    class AdActions(private val onReload: () -> Unit) {
        fun send(action: AdAction) {
            when (action) {
                is AdAction.Reload -> onReload()
            }
        }
    }
}
