/*
 * Runs a single episode viewer screen: a RecyclerView of episode pages, cut comments drawn over
 * those pages, an optional audio track, and the rental, purchase and rewarded-ad sheets.
 * onInitializeObserver sets up the toolbar buttons and the list, then subscribes to the view
 * model's streams. Most navigation and dialog work goes to callback objects that are handed this
 * fragment. Comment add, delete and like events are sent to viewModel.commentActions and are also
 * applied at once to the bound page's row deques and child views. One MediaPlayer lives as long as
 * the fragment: it is reset for each track, paused in onStop and resumed in onResume through
 * wasMyAudioPaused, saved to the bundle and restored in onActivityCreated, and released only in
 * onDestroy.
 */
package com.vellenor.ui.episode

import ad.AdAction
import ads.AdManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import clicks.SharedClickListener
import clicks.SharedToggleClickListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.vellenor.R
import com.vellenor.widget.recycler.PreCachingLinearLayoutManager
import app.comment4.CommentAction
import app.comment4.CutCommentListItem
import app.comment.viewmodel.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import databinding.CutCommentItemBinding
import databinding.EpisodeBinding
import app.episode.callbacks.AudioFocusListener
import app.episode.callbacks.CutCommentViewHolder
import app.episode.callbacks.DismissPopupHandler
import app.episode.callbacks.DragStartTouchListener
import app.episode.callbacks.EpisodeActionClickListener
import app.episode.callbacks.EpisodeAdapter
import app.episode.callbacks.EpisodeClickListener
import app.episode.callbacks.EpisodeCommentEditorListener
import episode.EpisodeRentalDialog
import app.episode.callbacks.EpisodeScrollListener
import app.episode.callbacks.FocusChangeListener
import app.episode.callbacks.ForwardToFragmentAction
import app.episode.callbacks.FadeOutRunnable as GuideRunnable
import app.episode.callbacks.HandlerDragListener
import app.episode.callbacks.HiltEpisodeFragmentBase
import app.episode.callbacks.NavigateToCoinAction
import app.episode.callbacks.NavigateToComment
import app.episode.callbacks.NavigateToPelveViaAction
import app.episode.callbacks.NavigateToEpisodeSelfAction
import app.episode.callbacks.NavigateToHome
import app.episode.callbacks.NavigateToHomeWithData
import app.episode.callbacks.NavigateToInterview
import app.episode.callbacks.NavigateToRalviVel
import app.episode.callbacks.NavigateToSignIn
import app.episode.callbacks.NavigateToTitle
import app.episode.callbacks.NavigateToUriAction
import app.episode.callbacks.NavigateToWeb
import app.episode.callbacks.PlaybackCompletionListener
import app.episode.callbacks.PendingSeekHandler
import app.episode.callbacks.SeekPositionHandler
import app.episode.callbacks.RecyclerScrollRunnable
import episode.RequireSignInAction
import app.episode.callbacks.ResetFragmentStateAction
import app.episode.callbacks.ShowConfirmDialogAction
import app.episode.callbacks.ShowEditDialogHandler
import app.episode.callbacks.ShowErrorDialogAction
import app.episode.callbacks.ShowPickPushAgreementDialogAction
import app.episode.callbacks.ShowPopupHandler
import app.episode.callbacks.ShowReplyDialogHandler
import app.episode.callbacks.ShowRewardedAdHandler
import app.episode.callbacks.ShowRentSheetHandler
import app.episode.callbacks.CoroutineDispatch
import purchase.RentEpisodeState
import app.extensions.clearWindowInsetsListener
import app.extensions.getPrimaryChildFragment
import app.extensions.lastToast
import app.extensions.observeInView
import app.extensions.scrollToPosition
import app.extensions.setWindowInsetsListener
import app.extensions.showKeyboardDelayed
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentLinkedDeque
import listener.MainAction
import app.base.ClearKeepScreenOnLambda
import app.base.KeepScreenOnAction
import app.base.SetSecureLambda
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import navigation.CoinDialogType
import app.nav.Route
import paging.OverScrollPageListener
import app.util.ProgressPolicy
import ui.cutcomment.CutCommentPopup
import rental.RentalInfo
import app.resources.ScreenUtils
import app.episode.EpisodeEvent
import app.episode.EpisodeAction
import app.extensions.send
import app.extensions.setBackStackResult
import viewer.EpisodeItem

/**
 * Hilt entry point for the episode screen; it also implements MainAction, whose reload request
 * becomes an ad reload.
 */
@AndroidEntryPoint
class EpisodeFragment : HiltEpisodeFragmentBase<EpisodeBinding, EpisodeViewModel>(), MainAction {

    override val layoutRes: Int = R.layout.fragment_episode
    /**
     * Placeholder layout; hidePlaceholder is called once a non-empty episode list arrives.
     */
    override val inflatedLayoutRes: Int = R.layout.placeholder_episode
    override val viewModelClass: KClass<EpisodeViewModel> = EpisodeViewModel::class

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            audioUrl = savedInstanceState.getString(KEY_AUDIO_URL, null)
            if (audioUrl != null) {
                val position = savedInstanceState.getInt(KEY_AUDIO_POSITION, 0)
                playAudio(position)
            }
        }
    }

    /**
     * Handles only REQ_PURCHASE. A null Intent makes the extra check false, so the screen stays.
     * In every case the keyboard insets listener and the secure window flag are turned back on
     * afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_PURCHASE -> {
                if (data?.getBooleanExtra(KEY_NAVIGATE_TO_TITLE, false) == true) {
                    navigateUp()
                }
                setPlaybackListener(true)
                withMainActivity(SetSecureLambda)
            }
        }
    }

    /**
     * Runs its steps while the binding is still usable, so the visible range can still be read
     * from rvEpisode. The player is only stopped and reset here, not released, because the same
     * instance serves the next view; release happens in onDestroy.
     */
    override fun onDestroyView() {
        viewModel.episodeRepository.send(EpisodeEvent.ShareDismissed)
        reportScrollPosition()
        mediaPlayer.apply {
            stop()
            reset()
        }
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(audioFocusListener)
        val fragment = getPrimaryChildFragment()
        // Keeps the screen-on flag when the primary child is another EpisodeFragment, because that
        // screen still needs it.
        if (fragment !is EpisodeFragment) {
            withMainActivity(ClearKeepScreenOnLambda)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The player field belongs to the fragment instance and outlives view recreation, so it is
        // freed only here.
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onInitializeObserver() {
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.menu_episode)
        // Each toolbar button is reached through its menu item's action view and container. If any
        // layer is missing the result is null, and every later use of these buttons is null-safe.
        bingeButton = binding.toolbarBinding.toolbar.menu.findItem(R.id.action_binge)?.actionView
            ?.findViewById<ViewGroup>(R.id.container_binge)?.findViewById<View>(R.id.btn_binge)
        autoScrollButton = binding.toolbarBinding.toolbar.menu.findItem(R.id.action_auto_scroll)?.actionView
            ?.findViewById<ViewGroup>(R.id.container_show_auto_scroll)?.findViewById<View>(R.id.btn_show_auto_scroll)
        shareButton = binding.toolbarBinding.toolbar.menu.findItem(R.id.action_share)?.actionView
            ?.findViewById<ViewGroup>(R.id.container_share)?.findViewById<View>(R.id.btn_share)
        shareButton?.setOnClickListener(EpisodeActionClickListener(0, this))
        bingeButton?.setOnClickListener(SharedClickListener(1, this))
        autoScrollButton?.setOnClickListener(SharedToggleClickListener(1, this))

        binding.rvEpisode.apply {
            adapter = this@EpisodeFragment.adapter
            // No item animator, so list updates swap pages in place without animating them.
            itemAnimator = null
            setScaleEnabled(true)
            // Connects the scrollbar, top bar, bottom bar and page slider to the list;
            // EpisodeScrollListener receives this fragment for the scroll callbacks.
            attachControls(
                binding.scrollbar,
                binding.toolbarBinding.topView,
                binding.containerBottom.bottomView,
                binding.containerBottom.slider,
                EpisodeScrollListener(this@EpisodeFragment)
            )
        }
        // The adapter is a fragment field that outlives the view, so the view model is handed to
        // it again on each view setup.
        adapter.setViewModel(viewModel)

        observeInView(viewModel.interviewEvents, NavigateToInterview(this))
        observeInView(viewModel.commentNavigationEvents, NavigateToComment(this))
        observeInView(viewModel.subscribeEvents, NavigateToEpisodeSelfAction(this))
        observeInView(viewModel.homeEvents, NavigateToHome(this))
        observeInView(viewModel.readEvents, NavigateToHomeWithData(this))
        observeInView(viewModel.signInEvents, NavigateToSignIn(this))
        observeInView(viewModel.ralviVelEvents, NavigateToRalviVel(this))
        observeInView(viewModel.coinEvents, NavigateToCoinAction(this))
        observeInView(viewModel.pelveViaEvents, NavigateToPelveViaAction(this))
        observeInView(viewModel.popupEvents, ShowPopupHandler(this))
        observeInView(viewModel.dismissPopupEvents, DismissPopupHandler(this))

        // Deep-link redirect to a comment list, read from the activity's intent. The extra is
        // removed whether or not it cast to Comments2, so a recreated view does not send the
        // redirect again.
        activity?.intent?.let { intent ->
            val deepLinkedRedirect =
                intent.getSerializableExtra(KEY_REDIRECT_COMMENT) as? Route.Episode2.Comments2
            if (deepLinkedRedirect != null) {
                viewModel.episodeRepository.send(EpisodeEvent.RedirectCommentList(deepLinkedRedirect))
            }
            intent.removeExtra(KEY_REDIRECT_COMMENT)
        }

        editText = binding.etCutCommentCut.apply {
            // Plain text with suggestions turned off for the cut comment input.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            setOnEditorActionListener(EpisodeCommentEditorListener(this@EpisodeFragment))
            onFocusChangeListener = FocusChangeListener(0, this@EpisodeFragment)
            setOnTouchListener(DragStartTouchListener())
        }

        binding.dimView.setOnClickListener(EpisodeClickListener(0, this))
        // Drag state shared with the listener across drag events
        val dragStartY = Ref.FloatRef()
        val draggedView = Ref.LongRef()
        binding.layoutCommentInput.apply {
            // The two Refs are created on each view setup, so every new view's drag handler starts
            // from empty drag state.
            setOnDragListener(HandlerDragListener(dragStartY, draggedView, this, this@EpisodeFragment))
        }

        observeInView(viewModel.titleEvents, NavigateToTitle(this))
        observeInView(viewModel.webEvents, NavigateToWeb(this))
        observeInView(viewModel.signInRequiredEvents, RequireSignInAction(this))
        observeInView(viewModel.dismissPopupEvents, ForwardToFragmentAction(this))
        observeInView(viewModel.uriEvents, NavigateToUriAction(this))
        observeInView(viewModel.confirmDialogEvents, ShowConfirmDialogAction(this))
        observeInView(viewModel.rewardedAdEvents, ShowRewardedAdHandler(this))
        observeInView(viewModel.rentDialogEvents, ShowRentSheetHandler(this))
        // Drops the event when screenInfo has no episode id yet. The coin count is narrowed to Int
        // for LackOfCoin, and hasAd decides the sheet's free path.
        observeInView(viewModel.purchaseDialogEvents) { dialog ->
            val episodeId = viewModel.episodeRepository.screenInfo.value?.episodeId ?: return@observeInView
            showPurchaseSheet(RentEpisodeState.LackOfCoin(episodeId, dialog.coins.toInt(), dialog.option.price), dialog.option.info.hasAd, episodeId)
        }
        observeInView(viewModel.errorDialogEvents, ShowErrorDialogAction(this))
        observeInView(viewModel.pushAgreementEvents, ShowPickPushAgreementDialogAction(this))
        observeInView(viewModel.replyDialogEvents, ShowReplyDialogHandler(this))
        observeInView(viewModel.resetEvents, ResetFragmentStateAction(this))
        observeInView(viewModel.editDialogEvents, ShowEditDialogHandler(this))

        observeInView(viewModel.isClickBlocked) { isBlocked ->
            binding.rvEpisode.setBlockClick(isBlocked)
        }

        // Turns an episode state into toolbar and layout setup; the binge button is shown only for
        // vertical episodes.
        observeInView(viewModel.episodeState) { state ->
            val isVertical = state.episode.isVertical()
            bingeButton?.isVisible = isVertical

            // Refreshes visible pages 50 ms later, after the list has had a chance to lay out the
            // new state.
            binding.root.postDelayed({ updateVisiblePages() }, 50L)

            // The layout manager is chosen from the first episode state only, so orientation stays
            // fixed for this view's lifetime.
            if (binding.rvEpisode.layoutManager == null) {
                binding.rvEpisode.apply {
                    if (isVertical) {
                        layoutManager = PreCachingLinearLayoutManager(
                            context,
                            ScreenUtils.getScreenHeight()
                        )
                    } else {
                        // Horizontal mode pages one item at a time through the snap helper. It
                        // adds a bounce overscroll that reports to OverScrollPageListener and
                        // hides auto-scroll.
                        layoutManager = PreCachingLinearLayoutManager(
                            ScreenUtils.getScreenWidth() * 2,
                            context
                        )
                        snapHelper.attachToRecyclerView(this)
                        HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this))
                            .setOverScrollUpdateListener(OverScrollPageListener(this@EpisodeFragment))
                        autoScrollButton?.isVisible = false
                    }
                }
            }

            // Only records a changed audio URL; playback starts from rewardState or from a
            // restored bundle, not from here.
            state.episode.audio?.let {
                if (audioUrl != it) {
                    audioUrl = it
                }
            }
        }

        // In horizontal mode, zoom is allowed on every page except the last. With 10 items,
        // position 9 disables it and positions 0 to 8 enable it.
        observeInView(viewModel.pagePositionState) { state ->
            val manager = binding.rvEpisode.layoutManager as? LinearLayoutManager
            if (manager != null && manager.orientation == LinearLayoutManager.HORIZONTAL) {
                if (adapter.itemCount - 1 != state.position) {
                    binding.rvEpisode.setEnableScale(true)
                } else {
                    binding.rvEpisode.setEnableScale(false)
                }
            }
        }
        observeInView(viewModel.episodeListState) { state ->
            updateEpisodeList(state.episodeItems, state.position)
        }
        // hasNext switches the keyboard insets listener on or off. When no more comment pages
        // remain, the visible pages are refreshed so they draw what has already loaded.
        observeInView(viewModel.commentTokenState) { state ->
            setPlaybackListener(state.hasNext)
            if (state.hasNext.not()) {
                updateVisiblePages()
            }
        }
        observeInView(viewModel.favoriteState) { state ->
            bingeButton?.isSelected = state.isBinged
            // Binging while audio plays stops auto-scroll.
            if (mediaPlayer.isPlaying && state.isBinged) {
                viewModel.episodeRepository.send(EpisodeAction.StopAutoScroll)
            }
        }
        observeInView(viewModel.pageState) { state ->
            autoScrollButton?.isSelected = state.isAutoScroll
            binding.scrollToTopLayout.isVisible = state.isAutoScroll
        }
        // Scrolls to the selected position, and keeps the screen on only when that position is
        // past the first page.
        observeInView(viewModel.flowState) { state ->
            val selectedPosition = state.position
            scrollToPosition(selectedPosition, binding.rvEpisode)
            if (selectedPosition > 0) {
                withMainActivity(KeepScreenOnAction)
            }
        }
        observeInView(viewModel.selectedEpisode) {
            binding.episodeViewHolder.setLoading()
        }
        observeInView(viewModel.logEvents) {
            binding.pageImage.controller?.animatable?.start()
        }
        // Vertical episodes show the guide image and fade it after 1500 ms. Horizontal ones use no
        // delay and leave its visibility unchanged. The runnable is posted on the guide's next
        // pre-draw so it acts on a measured view.
        observeInView(viewModel.sortEvents) { sort ->
            val delay = if (sort.isVertical) {
                binding.ivCuttoonGuide.isVisible = true
                1500L
            } else {
                0L
            }
            val view = binding.ivCuttoonGuide
            OneShotPreDrawListener.add(view, GuideRunnable(view, this, delay))
        }
        // Smooth-scrolls only when some item is visible and the last visible one is not the final
        // adapter item. With 20 items and item 19 visible, nothing scrolls.
        observeInView(viewModel.smoothScrollState) { state ->
            val manager = binding.rvEpisode.layoutManager as? LinearLayoutManager
            val lastPosition = manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
            if (lastPosition != RecyclerView.NO_POSITION) {
                if (adapter.itemCount - 1 != lastPosition) {
                    binding.rvEpisode.smoothScrollToPosition(state.position)
                }
            }
        }
        observeInView(viewModel.bottomLayoutState) { state ->
            binding.bottomLayout.isVisible = state.isVisible
        }
        observeInView(viewModel.cutCommentCountState) { state ->
            binding.root.findViewById<android.widget.TextView>(R.id.tv_cut_comment_count).text = app.extensions.TextFormatter.formatCount(state.count)
        }
        observeInView(viewModel.thumbDisableEvents) {
            binding.scrollbar.thumbView.isEnabled = false
        }
        // A stopped reward stops and resets the player and gives up focus. Otherwise the current
        // audio URL plays from 0, and nothing plays if no URL has been set.
        observeInView(viewModel.rewardState) { state ->
            if (state.isAudioStopped) {
                mediaPlayer.apply {
                    stop()
                    reset()
                }
                (context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(
                    audioFocusListener
                )
            } else {
                playAudio(0)
            }
        }
        // Returns both the list and the custom scrollbar to the top.
        observeInView(viewModel.closeEvents) {
            binding.rvEpisode.scrollToPosition(0)
            binding.scrollbar.scrollTo(0f, 0f)
        }

        observeInView(viewModel.commentResetEvents) { state ->
            viewModel.commentActions.send(CommentAction.UpdateCutPosition(state.position))
        }

        // findViewHolderForAdapterPosition gives null for pages that are not laid out, so tokens
        // for off-screen pages are not applied here.
        observeInView(viewModel.tokenState) { token ->
            findPageViewHolder(token.position)?.setItems(token.items)
        }

        observeInView(viewModel.networkEvents) {
            editText.setText("")
        }

        // Adds a newly posted comment to the bound page. The comment's y, divided by the pool's
        // dyRatio and passed through ProgressPolicy.getPage, picks a row, which is capped at
        // lastIndex. A missing y means row 0. If getPage gives 7 and lastIndex is 5, the comment
        // goes to row 5.
        observeInView(viewModel.rewardResult) { state ->
            val comment = state.comment
            val holder = findPageViewHolder(comment.cutPosition)
            if (holder != null) {
                val recyclerPool = holder.recyclerView
                if (recyclerPool != null) {
                    val y = comment.content.position?.y
                    val position = if (y != null) ProgressPolicy.getPage(y / recyclerPool.dyRatio) else 0
                    val lastIndex = minOf(position, recyclerPool.lastIndex)
                    // The comment is pushed to the head of the row's deque, and a new deque is
                    // made when the row has none yet.
                    if (recyclerPool.map.containsKey(lastIndex)) {
                        recyclerPool.map[lastIndex]?.push(comment)
                    } else {
                        recyclerPool.map[lastIndex] = ConcurrentLinkedDeque<CutCommentListItem>().apply {
                            push(comment)
                        }
                    }
                } else {
                    // With no row pool, the holder is given a list holding only this comment.
                    holder.setItems(listOf(comment))
                }
            }
            // Sent after the lanes have the comment: the cut's list it brings back builds the lanes
            // of a cut that had none, and the push above would add the comment to them again.
            viewModel.commentActions.send(CommentAction.AddComment(comment))
            hideKeyboard()
        }

        // The delete is sent to the view model first, then mirrored locally. The same row math as
        // for adding locates the deque, every entry with the id is removed, and any child view
        // tagged with the id is taken out of the container.
        observeInView(viewModel.combinedState) { comment ->
            viewModel.commentActions.send(
                CommentAction.DeleteComment(
                    comment.commentId,
                    comment.cutPosition,
                    comment.positionY,
                    comment.updateTotalElements
                )
            )
            val holder = findPageViewHolder(comment.cutPosition)
            if (holder != null) {
                val recyclerPool = holder.recyclerView
                val commentId = comment.commentId
                if (recyclerPool != null) {
                    val positionY = comment.positionY
                    val position = if (positionY != null) ProgressPolicy.getPage(positionY / recyclerPool.dyRatio) else 0
                    val lastIndex = minOf(position, recyclerPool.lastIndex)
                    val recyclerDeque = recyclerPool.map[lastIndex]
                    recyclerDeque?.removeIf { it.content.id == commentId }
                }
                val container = holder.container
                for (view in container.children.filter { it.tag == commentId }) {
                    container.removeView(view)
                }
            }
        }

        // Asks for the next comment page, then refreshes what is on screen.
        observeInView(viewModel.refreshEvents) {
            viewModel.commentActions.send(CommentAction.RequestNextPage)
            updateVisiblePages()
        }

        // When the keyboard opens, zoom is reset and the caret moves to the end of the text. The
        // input is then lifted if its y falls below dimView.top minus (margin plus keyboard height
        // plus input height). With top 1800, margin 24, keyboard 800 and height 100, the limit is
        // 876, so a y of 1000 lifts by 124.
        observeInView(viewModel.keyboardState) { state ->
            if (state.isShown) {
                binding.rvEpisode.resetZoom()
                editText.setSelection(editText.length())
                val buttonTop = binding.dimView.top.toFloat()
                val inputBottom = state.keyboardHeight + editText.height.toFloat()
                val availableY = buttonTop - (resources
                    .getDimension(R.dimen.cut_comment_register_button_vertical_margin) + inputBottom)
                val overlap = editText.y - availableY
                if (overlap > 0f) {
                    // translationYBy adds to any earlier lift. The input's y is reset to the
                    // anchor when the comment input is next shown.
                    editText.animate().translationYBy(-overlap).start()
                    binding.commentInputHandle.animate().translationYBy(-overlap).start()
                }
            } else {
                clearCommentFocus()
            }
        }

        // Showing the input disables zoom, clears the text, opens the keyboard after 50 ms and
        // moves both the input and its handle back to the anchor's y. Setting y rewrites the
        // translation, so earlier lifts do not pile up.
        observeInView(viewModel.cutCommentEvents) { dialog ->
            if (dialog.isShown) {
                binding.rvEpisode.setScaleEnabled(false)
                editText.setText("")
                editText.showKeyboardDelayed(50L)
                binding.etCutCommentCut.y = binding.commentInputAnchor.y
                binding.commentInputHandle.y = binding.commentInputAnchor.y
            } else {
                hideKeyboard()
            }
            binding.layoutCommentInput.isVisible = dialog.isShown
        }

        // The like is sent to the view model, then mirrored in three places: the open popup if it
        // shows this comment, the row deque, and any child views tagged with the comment's id.
        observeInView(viewModel.likeEvents) { action ->
            val commentId = action.commentId
            val cutPosition = action.cutPosition
            val positionY = action.positionY
            val liked = action.liked
            viewModel.commentActions.send(CommentAction.LikeComment(commentId, cutPosition, positionY, liked))
            popupWindow?.let { popup ->
                val popupBinding = popup.binding
                val item = popupBinding.comment
                if (item != null) {
                    val content = item.content
                    if (content.id == commentId) {
                        popupBinding.comment = item.copy(content = content.updateLike(liked))
                        val view = popupBinding.likeAnimationView
                        if (liked) {
                            if (!"thumbsup.json".isBlank()) {
                                view.setAnimation("thumbsup.json")
                            }
                            view.playAnimation()
                        } else {
                            view.setImageDrawable(view.context.getDrawable(R.drawable.ic_good_normal_30))
                        }
                    }
                }
            }
            val holder = findPageViewHolder(cutPosition)
            if (holder != null) {
                val recyclerPool = holder.recyclerView
                if (recyclerPool != null) {
                    val position = if (positionY != null) ProgressPolicy.getPage(positionY / recyclerPool.dyRatio) else 0
                    val lastIndex = minOf(position, recyclerPool.lastIndex)
                    val recyclerDeque = recyclerPool.map[lastIndex]
                    if (recyclerDeque != null) {
                        // Rows hold copied items, so the row is rebuilt with a liked copy and the
                        // map entry is replaced by a new deque.
                        val updated = recyclerDeque.map { item ->
                            if (item.content.id == commentId) {
                                item.copy(content = item.content.copy(liked = liked))
                            } else {
                                item
                            }
                        }
                        recyclerPool.map.put(lastIndex, ConcurrentLinkedDeque(updated))
                    }
                }
                val container = holder.container
                for (view in container.children.filter { it.tag == commentId }) {
                    val itemBinding = DataBindingUtil.getBinding<CutCommentItemBinding>(view)
                    if (itemBinding != null) {
                        val item = itemBinding.comment
                        if (item != null) {
                            itemBinding.comment = item.copy(content = item.content.updateLike(liked))
                        }
                    }
                }
            }
        }

        // Download and banner events go through the same navigation handler.
        observeInView(viewModel.downloadState) { handleNavigationState(it) }
        observeInView(viewModel.bannerEvents) { handleNavigationState(it) }
        // Messages are passed to the back stack result under the key onFragmentResult.
        observeInView(viewModel.messageEvents) { data ->
            setBackStackResult(data, "onFragmentResult")
        }
    }

    /**
     * NoCoin maps to EMPTYCOIN, and Rentable maps to RENT on a first rental or RERENT otherwise.
     * The pending flag is cleared before ShowAdClicked goes out with that title and type.
     */
    fun showCoinDialog(rental: RentalInfo) {
        val (titleId, dialogType) = when (rental) {
            is RentalInfo.NoCoin -> rental.titleId to CoinDialogType.EMPTYCOIN
            is RentalInfo.Rentable -> rental.titleId to
                if (rental.isFirstRent) CoinDialogType.RENT else CoinDialogType.RERENT
        }
        viewModel.isCoinDialogPending = false
        viewModel.episodeRepository.send(EpisodeEvent.ShowAdClicked(titleId, dialogType))
    }

    /**
     * Starts loading the rewarded ad before the sheet is composed, so the load runs while the
     * sheet is on screen; no completion callback is passed.
     */
    fun showRentalDialog(titleId: Long, rental: RentalInfo, shouldLoadAd: Boolean) {
        if (shouldLoadAd) {
            requestRewardedAd(titleId, null)
        }
        binding.composeView.setContent {
            EpisodeRentalDialog(titleId, rental, this@EpisodeFragment, shouldLoadAd)
        }
        viewModel.rewardDialogVisible.value = true
    }

    /**
     * The ad dialog's confirm shows the loaded rewarded ad: its reward (SeekPositionHandler) records
     * the screen's episode, its dismissal (PendingSeekHandler) then reads it as after an ad, or,
     * with no reward, leaves. With no ad loaded (the load failed) nothing shows and nothing opens.
     */
    fun showLoadedRewardedAd() {
        val ad = AdManager.rewardedAd ?: return
        val episodeId = viewModel.episodeRepository.screenInfo.value?.episodeId ?: return
        // Shared between the reward callback and the dismiss handler; it stays null unless the
        // reward callback runs.
        val rewardedEpisodeId = Ref.ObjectRef<Long?>()
        // Set before show so that the handler is already in place when the ad closes.
        AdManager.onDismissed = PendingSeekHandler(rewardedEpisodeId, this)
        ad.show(requireActivity()) { SeekPositionHandler(this, episodeId, rewardedEpisodeId)() }
    }

    /**
     * Replaces whatever the compose host was showing with the purchase flow, then marks the flow
     * as shown.
     */
    fun showPurchaseSheet(rent: RentEpisodeState, isFree: Boolean, episodeId: Long) {
        binding.composeView.setContent {
            CoroutineDispatch(this@EpisodeFragment, rent, isFree, episodeId)()
        }
        viewModel._showFlow.value = true
    }

    /**
     * Despite its name, this switches the window insets listener that reports keyboard visibility
     * and height as KeyboardState. It is turned on in onResume, after a purchase result and when
     * comments have more pages, and turned off in onPause.
     */
    fun setPlaybackListener(isPlayBackEnabled: Boolean) {
        if (isPlayBackEnabled) {
            setWindowInsetsListener(true) { isVisible: Boolean, height: Float ->
                viewModel.cutCommentActions.send(
                    UiEvent.KeyboardState(isVisible, height)
                )
            }
        } else {
            clearWindowInsetsListener()
        }
    }

    /**
     * The player is reset first because MediaPlayer takes a new data source only in its idle
     * state. Focus is requested right away, before preparation finishes. Any exception, such as a
     * bad source, is printed and leaves the player without a track.
     */
    private fun playAudio(position: Int) {
        val mediaPlayer = mediaPlayer
        if (audioUrl != null) {
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(audioUrl)
                // prepareAsync returns at once; playback starts when the source is ready.
                mediaPlayer.setOnPreparedListener { player ->
                    player.seekTo(position)
                    player.start()
                }
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this))
                requestAudioFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the stream-based focus API for full music focus, and the grant result is not checked.
     */
    private fun requestAudioFocus() {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    override fun onPause() {
        setPlaybackListener(false)
        super.onPause()
    }

    /**
     * Resumes only audio that onStop or a focus loss paused, and takes focus again. The insets
     * listener comes back only if this fragment is the primary child and the bottom bar is shown.
     * The immersive flags are then reapplied.
     */
    override fun onResume() {
        if (wasMyAudioPaused) {
            mediaPlayer.start()
            wasMyAudioPaused = false
            requestAudioFocus()
        }
        if (getPrimaryChildFragment() is EpisodeFragment && binding.containerBottom.isShown) {
            setPlaybackListener(true)
        }
        super.onResume()
        activity?.window?.apply {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        withMainActivity(SetSecureLambda)
    }

    /**
     * Saves the URL and current offset only for a track paused while it was playing. A track that
     * was stopped or had finished is not restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (wasMyAudioPaused) {
            outState.putString(KEY_AUDIO_URL, audioUrl)
            outState.putInt(KEY_AUDIO_POSITION, mediaPlayer.currentPosition)
        }
    }

    /**
     * Leaves fullscreen with a light status bar. A playing track is paused, marked for onResume
     * and its focus given up. A comment body extra is cleared, visible pages are refreshed, and
     * any open comment popup is closed.
     */
    override fun onStop() {
        setFullscreen(false)
        activity?.window?.apply {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            wasMyAudioPaused = true
            val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.abandonAudioFocus(audioFocusListener)
        }
        activity?.intent?.removeExtra(EXTRA_COMMENT_BODY)
        updateVisiblePages()
        popupWindow?.dismiss()
        super.onStop()
    }

    override fun provideDefaultArgs(bundle: Bundle): Bundle = navigationArgs.toBundle(bundle)

    /**
     * The placeholder is hidden only for a non-empty list, but isWaitingForList is cleared even
     * for an empty one, and scrollPending reads that flag.
     */
    internal fun updateEpisodeList(items: List<EpisodeItem>, bookmarkPosition: Int) {
        if (items.isNotEmpty()) {
            hidePlaceholder()
        }

        isWaitingForList = false

        binding.containerBottom.slider.apply {
            val valueTo = items.size.toFloat()
            lastToast
            // A slider needs valueFrom below valueTo, so its range becomes 1 to size only when
            // there are at least two pages; one page leaves the range unchanged.
            if (1f < valueTo) {
                setValueTo(valueTo)
                setValueFrom(1f)
            }
        }
        // The runnable is given the bookmark position so it can act on it once the list is
        // submitted.
        adapter.submitList(items, RecyclerScrollRunnable(this, bookmarkPosition))
    }

    /**
     * Refreshes every bound page between the first and last visible positions. With no linear
     * layout manager the range is 0..0. When nothing is visible both ends are -1, and
     * findPageViewHolder(-1) gives null.
     */
    private fun updateVisiblePages() {
        val startPage = (binding.rvEpisode.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val endPage = (binding.rvEpisode.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        for (page in startPage..endPage) {
            findPageViewHolder(page)?.refresh()
        }
    }

    /**
     * Clearing focus triggers the focus listener, so this is skipped when the input has no focus.
     */
    internal fun clearCommentFocus() {
        if (!editText.hasFocus()) {
            return
        }
        editText.clearFocus()
    }

    /**
     * Targets the ad by the title id under the key titleId. A null callback becomes a no-op, and
     * the context is cast to Hilt's fragment context wrapper for the loader.
     */
    private fun requestRewardedAd(titleId: Long, callback: ((Boolean) -> Unit)?) {
        val adContext = context ?: return
        AdManager.rewardedAd
        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting(CONTENT_ID_KEY, titleId.toString())
            .build()
        AdManager.loadRewarded(adContext as FragmentContextWrapper, adRequest, callback ?: {})
    }

    /**
     * Sends the first and last visible positions; both are -1 when nothing is visible, and 0
     * without a linear layout manager.
     */
    internal fun reportScrollPosition() {
        val startPage = (binding.rvEpisode.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val endPage = (binding.rvEpisode.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        viewModel.episodeRepository.send(EpisodeEvent.VisibleRange(startPage, endPage))
    }

    override fun onReloadRequested() {
        viewModel.adActions.send(AdAction.Reload())
    }

    /**
     * Gives null when the position is not laid out or its holder is not a CutCommentViewHolder, so
     * every caller skips local updates for such pages.
     */
    fun findPageViewHolder(position: Int): CutCommentViewHolder? {
        return binding.rvEpisode.findViewHolderForAdapterPosition(position) as? CutCommentViewHolder
    }

    /**
     * Read by the like handler and closed in onStop; null when no popup is open.
     */
    var popupWindow: CutCommentPopup? = null

    /**
     * One adapter per fragment, attached again to each new RecyclerView.
     */
    private val adapter = EpisodeAdapter()

    /**
     * Created without locking, on first use in horizontal mode.
     */
    private val snapHelper by lazy(LazyThreadSafetyMode.NONE) { PagerSnapHelper() }

    /**
     * True until the first episode list is delivered to the adapter.
     */
    private var isWaitingForList = true

    private var bingeButton: View? = null

    private var autoScrollButton: View? = null

    private var shareButton: View? = null

    /**
     * Last audio URL from episode state or the saved bundle; playAudio does nothing while it is
     * null.
     */
    private var audioUrl: String? = null

    /**
     * Set when audio is paused by onStop or through audioPaused, and cleared when onResume
     * restarts it.
     */
    private var wasMyAudioPaused: Boolean = false

    /**
     * Assigned in onInitializeObserver; reading it before then throws.
     */
    internal lateinit var editText: AppCompatEditText

    internal val audioFocusListener = AudioFocusListener(this)

    /**
     * Created once with the fragment and tagged as music content; reset for each track and
     * released in onDestroy.
     */
    internal val mediaPlayer = MediaPlayer().apply {

        setAudioAttributes(
            AudioAttributes.Builder().run {
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                build()
            }
        )
    }

    /**
     * Audio that losing focus paused, under the name the focus listener reads.
     */
    internal var audioPaused: Boolean
        get() = wasMyAudioPaused
        set(value) {
            wasMyAudioPaused = value
        }

    /**
     * Lets code outside this class request audio focus through the private method.
     */
    internal fun requestAudioFocus2() = requestAudioFocus()

    /**
     * The end of the list counts only once the list has been shown.
     */
    internal val scrollPending: Boolean get() = !isWaitingForList

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Bundle keys for the saved audio URL and playback offset.
         */
        private const val KEY_AUDIO_URL = "audioUrl"

        private const val KEY_AUDIO_POSITION = "audioPosition"

        private const val CONTENT_ID_KEY = "titleId"

        private const val KEY_REDIRECT_COMMENT = "REDIRECT_COMMENT"

        /**
         * Boolean Intent extra that makes a purchase result leave the screen.
         */
        private const val KEY_NAVIGATE_TO_TITLE = "navigateToTitle"

        private const val EXTRA_COMMENT_BODY = "commentBody"

        /**
         * Request code that onActivityResult matches for purchase results.
         */
        private const val REQ_PURCHASE = 210624
    }
}
