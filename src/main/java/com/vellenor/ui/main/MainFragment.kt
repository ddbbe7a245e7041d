/*
 * Shows the home feed in a RecyclerView fed by the view model's homeState, and turns the view
 * model's event streams into dialogs, a notification-permission request, in-app navigation and
 * external browser launches. initializeObservers wires the list, pull-to-refresh and every
 * observer. The lifecycle methods look after the embedded video player and banner: onStart resumes
 * banner auto-scroll and autoplay, onStop releases both and saves visible item state, and
 * onDestroyView releases the player. A FIRST_OPEN flag kept on the hosting activity's intent
 * decides whether the toolbar and title-animation observers are registered, and onStop clears it.
 */
package com.vellenor.ui.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import databinding.MainBinding
import app.extensions.observeInView
import app.extensions.PlayerFactory.playerListener
import app.analytics.event.HomeItem
import app.list.BindingViewHolder
import app.analytics.event.AnalyticsEvent as HomeAction
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import app.logging.Logger2
import app.home3.HiltMainFragmentBase
import app.home3.LotteryThemeDialog
import app.home3.MainAdapter
import app.home3.MainScrollListener
import app.home3.SubThemeItemAnimator
import app.home3.findBannerVHolder
import app.home3.findPlayerVHolder
import app.home3.navigateToUri
import app.nav.Route
import permission.isPermissionGranted
import permission.requestPermissions2
import app.title.viewmodel.TitleViewAction
import app.list.StatefulViewHolder
import app.widget.AnticipateBounceInterpolator

class MainFragment : HiltMainFragmentBase<MainBinding, MainViewModel>() {

    override val layoutRes: Int = R.layout.fragment_main
    override val viewModelClass: KClass<MainViewModel> = MainViewModel::class
    override val inflatedLayoutRes: Int = R.layout.placeholder_main

    private val adapter: MainAdapter = MainAdapter()
    /**
     * Stays true until the first onStop. It is re-read from the activity intent in onCreate, so a
     * new fragment instance under the same activity sees the value that onStop wrote.
     */
    private var isFirstOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenArgument(Route.HomeTab.MainTab)
        // A missing activity or missing extra counts as a first open.
        isFirstOpen = activity?.intent?.getBooleanExtra(FIRST_OPEN, true) ?: true
    }

    override fun onDestroyView() {
        // Stops the player, detaches the shared playerListener and clears it, then releases the
        // player and disposes the holder's timer, all while the binding is still reachable before
        // super runs.
        binding.rvMain.findPlayerVHolder()?.apply {
            playerView.player?.let {
                it.stop()
                it.playWhenReady = false
                playerListener?.let { listener -> it.removeListener(listener) }
                playerListener = null
                it.release()
            }
            timerDisposable?.dispose()
        }
        super.onDestroyView()
    }

    override fun initializeObservers() {

        // Scroll state shared with the scroll listener
        val filterHeader = Ref.BooleanRef()

        with(binding.rvMain) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainFragment.adapter
            addOnScrollListener(MainScrollListener(filterHeader, fragment = this@MainFragment))
            itemAnimator = SubThemeItemAnimator()
        }

        // Gives the adapter the view model so its items can reach it.
        this@MainFragment.adapter.setViewModel(viewModel)

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        observeInView(viewModel.consentEvents) {
            context?.let { context ->
                MaterialDialog(context).show {
                    title(R.string.setting_marketing_consent_dialog_title)
                    message(R.string.setting_marketing_consent_dialog_message)
                    positiveButton(R.string.accept) {
                        // Accepting the marketing-consent dialog dispatches NoticeTabClicked;
                        // declining only dismisses it.
                        viewModel.actions.dispatch(HomeAction.NoticeTabClicked)
                    }
                    negativeButton(R.string.none_accept) { dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }

        observeInView(viewModel.dismissEvents) {
            // On Android 13 and later, POST_NOTIFICATIONS is requested when not yet granted. Every
            // callback passed to requestPermissions2 dispatches MyPageClicked, as do the granted
            // and older-SDK branches, so the action follows however the permission question ends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!isPermissionGranted(this@MainFragment, Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissions2(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            { viewModel.actions.dispatch(HomeAction.MyPageClicked) },
                            { viewModel.actions.dispatch(HomeAction.MyPageClicked) }
                    ) { viewModel.actions.dispatch(HomeAction.MyPageClicked) }
                } else {
                    viewModel.actions.dispatch(HomeAction.MyPageClicked)
                }
            } else {
                viewModel.actions.dispatch(HomeAction.MyPageClicked)
            }
        }

        observeInView(viewModel.lotteryThemeDialogEvents) {
            it.run {
                // The dialog is tagged with its class's simple name, and an existing fragment with
                // that tag suppresses a second dialog when events repeat.
                val dialog = LotteryThemeDialog().apply { lotteryTitle = this@run.lotteryTitle }
                parentFragmentManager.let { manager ->
                    if (manager.findFragmentByTag(LotteryThemeDialog::class.java.simpleName) == null) {
                        dialog.show(manager, LotteryThemeDialog::class.java.simpleName)
                    }
                }
            }
        }

        observeInView(viewModel.noneEvents) {
            context?.let { context ->
                MaterialDialog(context).show {
                    title(R.string.setting_data_dialog_title)
                    message(R.string.setting_data_dialog_message)
                    positiveButton(R.string.yes) {
                        // Only the positive answer dispatches ScreenOpened to authStore; "no" just
                        // closes the dialog.
                        viewModel.authStore.dispatch(TitleViewAction.ScreenOpened)
                    }
                    negativeButton(R.string.no)
                }
            }
        }

        observeInView(viewModel.subThemeMoreEvents) {
            it.run { navigateToUri(targetPath) }
        }

        // Each emission replaces the list shown by the adapter.
        observeInView(viewModel.homeState) { data ->
            adapter.submitList(data as List<HomeItem>)
        }

        // Any loading-state emission stops the refresh spinner, whatever its value.
        observeInView(viewModel.isLoadingState) { binding.refreshLayout.isRefreshing = false }

        // An empty response shows the title at once, with no start offset.
        observeInView(viewModel.emptyResponseEvents) { animateTitle(delay = 0, show = true) }

        observeInView(viewModel.reloadEvents) { binding.loadingAnimation.cancelAnimation() }

        // Each navigation event below maps to one navigation action id and passes the event's
        // screen along as its argument.
        observeInView(viewModel.newsEvents) {
            it.run { navigateToScreen(R.id.action_homeFragment_to_newsFragment, this@run.screen) }
        }

        observeInView(viewModel.titleEvents) {
            it.run { navigateToScreen(R.id.action_homeFragment_to_navigationTitle, this@run.screen) }
        }

        observeInView(viewModel.episodeEvents) {
            it.run { navigateToScreen(R.id.action_homeFragment_to_navigationEpisode, this@run.screen) }
        }

        observeInView(viewModel.interviewEvents) {
            it.run { navigateToScreen(R.id.action_homeFragment_to_navigationInterview, this@run.screen) }
        }

        observeInView(viewModel.webEvents) {
            it.run { navigateToScreen(R.id.action_global_to_webFragment, this@run.screen) }
        }

        observeInView(viewModel.ralviVelEvents) {
            it.run {
                navigateToScreen(
                        R.id.action_global_to_ralviVelFragment,
                        this@run.screen
                )
            }
        }

        observeInView(viewModel.signInEvents) {
            it.run {
                navigateToScreen(
                        R.id.action_global_to_navigationSignIn,
                        this@run.screen
                )
            }
        }

        observeInView(viewModel.webBrowserEvents) {
            it.run {
                // Opens the event's uri in an external app. If no activity can handle it, the uri
                // is logged and nothing else happens.
                context?.let { context ->
                    try {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(this@run.uri)
                            context.startActivity(this)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Logger2.log("navigateToUriAction error - uri : $uri")
                    }
                }
            }
        }

        observeInView(viewModel.videoViewerEvents) {
            it.run {
                navigateToScreen(
                        R.id.action_global_videoViewerFragment,
                        this@run.screen
                )
            }
        }

        observeInView(viewModel.videoListEvents) {
            it.run { navigateToScreen(R.id.action_homeFragment_to_navigationVideoList, this@run.screen) }
        }

        // These observers are only registered while isFirstOpen is true. Once onStop has cleared
        // the flag, later view creations skip them.
        if (isFirstOpen) {
            observeInView(viewModel.toolbarState) {
                it.run {
                    binding.run {
                        // isNew shows the news badge and hides the count; otherwise the count
                        // shows and the badge is hidden.
                        tvNews.visibility = if (isNew) View.VISIBLE else View.GONE
                        tvRalvivelCount.visibility = if (isNew) View.GONE else View.VISIBLE
                    }
                }
            }

            observeInView(viewModel.mainTitleEvents) {
                it.run {
                    // The title starts after a 400 ms offset. When shown, the badge picked by
                    // withNews fades out over 400 ms while sliding down half its height. For
                    // example, a 48 px badge moves 24 px.
                    animateTitle(delay = 400, show = show)
                    if (show) {
                        (if (withNews) binding.tvNews else binding.tvRalvivelCount).apply {
                            animate().setDuration(400).alpha(0f).translationY((height / 2).toFloat()).start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Autoplay defaults to true until videoEvents has a value. The player starts when autoplay is
     * on and either isVisible is false or the player view is not INVISIBLE. Any other case
     * releases the player. For example, with autoplay on, isVisible true and an INVISIBLE player
     * view, it is released.
     */
    fun updateVideoPlayback(isVisible: Boolean) {
        val videoVHolder = binding.rvMain.findPlayerVHolder()
        if (videoVHolder != null) {
            val isAutoPlay = viewModel.videoEvents.value?.autoplay ?: true
            if (isAutoPlay && (!isVisible || videoVHolder.binding.headerBinding.playerView.visibility != View.INVISIBLE)) {
                videoVHolder.playerView.player?.let {
                    // A player that is already playing is left alone, so the listener is not added
                    // again.
                    if (!it.isPlaying) {
                        playerListener?.let { listener -> it.addListener(listener) }
                        it.playWhenReady = true
                    }
                }
            } else {
                videoVHolder.releasePlayer()
            }
        }
    }

    /**
     * Hiding sets GONE at once with no animation; only showing runs show_title, delayed by delay
     * milliseconds.
     */
    fun animateTitle(delay: Long, show: Boolean) {
        binding.profileImage.run {
            visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.show_title)
                        .apply {
                            interpolator = AnticipateBounceInterpolator()
                            startOffset = delay
                        })
            }
        }
    }

    override fun onStop() {
        // Releases the banner and player holders before the list state is saved.
        binding.rvMain.findBannerVHolder()?.release()
        binding.rvMain.findPlayerVHolder()?.releasePlayer()
        (binding.rvMain.layoutManager as? LinearLayoutManager)?.run {
            (findFirstVisibleItemPosition()..findLastVisibleItemPosition()).map { binding.rvMain.findViewHolderForAdapterPosition(it) }.forEach { viewHolder ->
                if (viewHolder is StatefulViewHolder) {
                    // Only stateful holders with a non-null key have their state saved in the
                    // adapter.
                    viewHolder.getKey()?.let { adapter.saveState(viewHolder as BindingViewHolder<HomeItem>) }
                }
            }
        }
        isFirstOpen = false
        // Writes the flag back to the activity intent so a later onCreate reads false.
        activity?.intent?.putExtra(FIRST_OPEN, false)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Mirrors onStop: banner auto-scroll restarts, and the player resumes under the same
        // autoplay default of true, adding the listener only when it is not already playing.
        binding.rvMain.findBannerVHolder()?.adapter?.startAutoScroll()
        val isAutoPlay = viewModel.videoEvents.value?.autoplay ?: true
        if (isAutoPlay) {
            binding.rvMain.findPlayerVHolder()?.playerView?.player?.let {
                if (!it.isPlaying) {
                    playerListener?.let { listener -> it.addListener(listener) }
                    it.playWhenReady = true
                }
            }
        }
    }

    private companion object {
        /**
         * Intent extra key for the first-open flag.
         */
        const val FIRST_OPEN = "FIRST_OPEN"
    }

}
