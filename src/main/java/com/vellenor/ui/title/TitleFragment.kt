/*
 * Drives a title screen: it sets up toolbar pick and share buttons, a bottom navigation bar with a
 * badge on its second item, and an episode list, then subscribes to many view model streams. Most
 * streams end in navigateToScreen with a destination id and the event's screen, while the rest
 * show dialogs, open a URI, update views or render a Compose TitleScreen. setupViews wires every
 * listener and observer, and onStart and onStop start and release the first visible banner holder.
 * A purchase flow runs from an observed event through setEpisodeContent, which may request a
 * rewarded ad, to onPurchaseRequest, which dispatches a dialog type back to the title repository.
 */
package com.vellenor.ui.title

import app.mapper.ScreenAction
import ads.AdManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.afollestad.materialdialogs.MaterialDialog as l8_2
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.vellenor.NavGraphDirections
import com.vellenor.R
import com.vellenor.ui.common.banner.BannerContainerViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import databinding.TitleBinding
import dialog.SimpleDialog
import extensions.negativeButton
import extensions.observe
import kotlin.reflect.KClass
import logging.Logger
import navigation.DialogType
import app.pick.PickEvent as MainAction
import purchase.RentEpisodeState as EpisodeRecommendation
import reload.OnReloadListener
import app.title.EpisodeNavigationAction
import title.ShareClickHandler
import app.title.TitleAdapter
import app.title.TitleDialogContent
import app.title.TitleFragmentClickHandler
import app.title.TitleFragmentPrimaryHandler
import app.title.TitleFragmentSecondaryHandler
import title.TitleScreen
import app.title.TitleScrollListener

@AndroidEntryPoint
class TitleFragment : TitleFragmentBase<TitleBinding, TitleViewModel>(), OnReloadListener {

    override val layoutId: Int = R.layout.fragment_title

    override val viewModelClass: KClass<TitleViewModel> = TitleViewModel::class

    override val placeholderLayoutId: Int = R.layout.placeholder_title

    /**
     * Both stay null when the menu item has no action view or the nested container or button is
     * missing, and every later use goes through a safe call.
     */
    private var pickView: View? = null

    private var shareView: View? = null

    /**
     * Assigned in setupViews before the rankingData observer is registered, which is the only
     * place that reads it.
     */
    private lateinit var titleListBadgeView: View

    /**
     * Receives the view model in setupViews and is filled from titleDetails through submitList.
     */
    internal val episodeAdapter = TitleAdapter()

    override fun onReload() {
        with(viewModel) {
            // Refreshes banners and sends a no-op screen action to the title repository, so both
            // repositories run again on a retry.
            bannerRepository.dispatch(MainAction.Refresh())
            titleRepository.dispatch(ScreenAction.NoopAction())
            // The banners load at the route, so it is sent to their view model again as well.
            bannerViewModel.screenEvents.value?.let(bannerViewModel.screenEvents::accept)
        }

    }

    override fun createArguments(bundle: Bundle): Bundle = argumentsResolver.resolve(bundle)

    override fun setupViews() {
        binding.toolbar.inflateMenu(R.menu.menu_title)
        // If any link in this chain is null, pickView stays null, and the click listener and
        // selected state are skipped.
        pickView = binding.toolbar.menu.findItem(R.id.action_pick)?.actionView?.findViewById<ViewGroup>(R.id.container_pick)?.findViewById(R.id.btn_pick)
        shareView = binding.toolbar.menu.findItem(R.id.action_share)?.actionView?.findViewById<ViewGroup>(R.id.container_share)?.findViewById(R.id.btn_share)
        // Tapping pick only dispatches Add, and the button's selected look is updated later from
        // readingProgress.
        pickView?.setOnClickListener { viewModel.bannerRepository.dispatch(MainAction.Add()) }
        shareView?.setOnClickListener(ShareClickHandler(this))

        binding.rootLayout.layoutTransition = binding.rootLayout.layoutTransition.apply { setDuration(200L) }

        // The listener returns true for every item, so the tapped item is shown as selected even
        // when its id matches none of the four cases.
        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.homeFragment -> {
                    findNavController().navigate(NavGraphDirections.actionGlobalHomeFragment())
                }
                R.id.profileFragment -> {
                    findNavController().navigate(NavGraphDirections.actionGlobalProfileFragment())
                }
                R.id.myPageFragment -> {
                    findNavController().navigate(NavGraphDirections.actionGlobalMyPageFragment())
                }
                R.id.titleFragment -> {
                    findNavController().navigate(NavGraphDirections.actionGlobalTitleFragment())
                }
            }
            true
        }
        // Takes the menu view as the nav bar's first child and its second item view, then inflates
        // the badge without attaching and adds it to that item by hand.
        titleListBadgeView = binding.bottomNavigation
            .getChildAt(0)
            .let { it as BottomNavigationMenuView }
            .getChildAt(1)
            .let { it as BottomNavigationItemView }.let {
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_badge, it, false)
                    .apply {
                        it.addView(this)
                    }
            }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvEpisode.apply {
            adapter = episodeAdapter
            layoutManager = linearLayoutManager
            // Hands the view model to the adapter before any titleDetails list can be submitted by
            // the observers below.
            episodeAdapter.setViewModel(viewModel)
            addOnScrollListener(TitleScrollListener(this@TitleFragment, linearLayoutManager))
        }

        // Every load event opens a retry dialog whose action reruns onReload.
        observe(viewModel.titleLoadEvents) {
            showRetryDialog { onReload() }
        }
        observe(viewModel.titleDetails) {
            episodeAdapter.submitList(it)
        }
        observe(viewModel.combinedState) {
            // Clearing the tint list lets the profile drawable show its own colours instead of the
            // bar's tint.
            binding.bottomNavigation.itemIconTintList = null
            binding.bottomNavigation.menu.findItem(R.id.myPageFragment).icon = it.profileDrawable
        }
        observe(viewModel.rankingData) {
            titleListBadgeView.isVisible = it.visible
        }
        observe(viewModel.selectedNavigationItems) {
            // Checks whichever menu item matches the emitted item id; an id not in the menu would
            // give a null item here.
            binding.bottomNavigation.menu.findItem(it.itemId).isChecked = true
        }
        observe(viewModel.readingProgress) {
            pickView?.isSelected = it.pickTitle.pick
        }
        observe(viewModel.viewerNavEvents) {
            // Starts the thumbnail animation only when the image controller exposes an animatable.
            binding.thumbnailImage.controller?.animatable?.start()
        }
        // context?.run skips the dialog when the fragment is not attached; the two buttons hand
        // control to the primary and secondary handlers with this fragment.
        observe(viewModel.purchaseEvents) {
            context?.run {
                val dialog = l8_2(this).apply {
                    title(R.string.pick_push_agreement_dialog_title)
                    message(R.string.pick_push_agreement_dialog_message)
                    positiveButton(R.string.pick_push_agreement_dialog_positive, handler = TitleFragmentPrimaryHandler(this@TitleFragment))
                    negativeButton(R.string.pick_push_agreement_dialog_negative, handler = TitleFragmentSecondaryHandler(this@TitleFragment))
                }
                dialog.show()
            }
        }
        observe(viewModel.seasonEvents) {
            context?.run {
                val dialog = l8_2(this).apply {
                    title(R.string.setting_data_dialog_title)
                    message(R.string.setting_data_dialog_message)
                    // Only the positive button has a handler; the negative button just closes the
                    // dialog.
                    positiveButton(R.string.yes, click = TitleFragmentClickHandler(this@TitleFragment))
                    negativeButton(R.string.no)
                }
                dialog.show()
            }
        }
        observe(viewModel.refreshEvents) {
            binding.loadingAnimation.playAnimation()
        }
        // Six streams (episode, interview, web, title, home, profile) use the same action id and
        // differ only in the screen they pass.
        observe(viewModel.episodeOpenEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.interviewOpenEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.webOpenEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.titleOpenEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.homeOpenEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.profileOpenEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.ratingEvents) {
            navigateToScreen(R.id.action_global_pelveViaResultFragment, it.screen)
        }
        observe(viewModel.shareEvents) {
            navigateToScreen(R.id.action_titleFragment_to_homeFragment, it.screen)
        }
        observe(viewModel.seasonList) {
            // Unlike its neighbours, this stream does not navigate but asks the title repository
            // to check the episode state for that screen.
            viewModel.titleRepository.dispatch(ScreenAction.CheckEpisodeState(it.screen))
        }
        observe(viewModel.episodeList) {
            // Clears the loading flag that setEpisodeContent sets to true, before leaving for the
            // episode destination.
            viewModel.loadingState.value = false
            navigateToScreen(R.id.action_titleFragment_to_navigationEpisode, it.screen)
        }
        observe(viewModel.commentEvents) {
            navigateToScreen(R.id.action_titleFragment_to_navigationInterview, it.screen)
        }
        observe(viewModel.followEvents) {
            navigateToScreen(R.id.action_titleFragment_to_self, it.screen)
        }
        observe(viewModel.webEvents) {
            navigateToScreen(R.id.action_global_to_webFragment, it.screen)
        }
        observe(viewModel.bannerEvents) {
            navigateToScreen(R.id.action_titleFragment_to_tagSearchResultFragment, it.screen)
        }
        observe(viewModel.subscribeEvents) {
            navigateToScreen(R.id.action_global_to_navigationSignIn, it.screen)
        }
        observe(viewModel.ralviVelEvents) {
            navigateToScreen(R.id.action_global_to_ralviVelFragment, it.screen)
        }
        // Opens the URI with whatever app handles ACTION_VIEW; when no app can, startActivity
        // throws ActivityNotFoundException, which is logged instead of crashing.
        observe(viewModel.uriEvents) {
            context?.run {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it.uri)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.error("navigateToUriAction error - uri : " + it.uri)
                }
            }
        }
        observe(viewModel.coinEvents) {
            navigateToScreen(R.id.action_global_coinFragment, it.screen)
        }
        observe(viewModel.episodeRecommend) {
            // Builds the not-enough-coins state from the event's owned and needed coin counts.
            setEpisodeContent(it.titleId, EpisodeRecommendation.LackOfCoin(it.episodeId, it.ownCoin, it.useCoin), it.hasAd)
        }
        observe(viewModel.tagEvents) {
            // Builds the rental preview with whether this is a first rental, the rental length in
            // hours and the episode title.
            setEpisodeContent(
                it.titleId,
                EpisodeRecommendation.RentEpisodePreview(it.episodeId, it.ownCoin, it.useCoin, it.isFirst, it.rentDurationHours, it.episodeTitle),
                it.hasAd
            )
        }
        observe(viewModel.commentaryEvents) {
            context?.run {
                val dialog = SimpleDialog(this).apply {
                    message(text = it.message)
                    positiveButton(R.string.confirm)
                }
                dialog.show()
            }
        }
        observe(viewModel.noticeEvents) {
            context?.run {
                val dialog = SimpleDialog(this).apply {
                    message(text = it.message)
                    // Confirming runs EpisodeNavigationAction with the episode id from the event.
                    positiveButton(R.string.confirm, handler = EpisodeNavigationAction(this@TitleFragment, it.episodeId))
                }
                dialog.show()
            }
        }
        observe(viewModel.screenEvents) {
            handleScreenEvent(it.event)
        }
        observe(viewModel.scrollEvents) {
            if (it.shouldScroll) {
                // The itemCount check is needed because 0 until 0 is an empty range, which
                // coerceIn rejects with an exception.
                if (episodeAdapter.itemCount > 0) {
                    val id = "episode-" + it.episode.episodeId
                    // Position of the episode plus an offset of three, kept within the list
                    val position = (runCatching {
                        episodeAdapter.currentList.indexOfFirst { item -> item.id == id }
                    }.getOrDefault(0) + 3).coerceIn(0 until episodeAdapter.itemCount)
                    val recyclerView = binding.rvEpisode
                    // Posting with a 100 ms delay lets the list lay out before the scroll is
                    // applied.
                    recyclerView.postDelayed({
                        recyclerView.scrollToPosition(position)
                    }, 100L)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start resumes auto scroll on the first banner holder that is currently bound, and
        // clears the shared rewarded ad and its load state.
        val recyclerView = binding.rvEpisode
        // First banner holder among the adapter positions
        val bannerContainerViewHolder = recyclerView.adapter?.let { adapter ->
            (0 until adapter.itemCount)
                .filter { recyclerView.findViewHolderForAdapterPosition(it) is BannerContainerViewHolder }
                .map { recyclerView.findViewHolderForAdapterPosition(it) as BannerContainerViewHolder }
                .firstOrNull()
        }
        bannerContainerViewHolder?.adapter?.startAutoScroll()
        // Resets the shared AdManager fields, so any rewarded ad loaded before the fragment
        // stopped is dropped.
        AdManager.run {
            rewardedAd = null
            loadState = AdManager.AdLoadState.NONE
        }
    }

    /**
     * Releases the same first bound banner holder that onStart started; if none is bound, nothing
     * is released.
     */
    override fun onStop() {
        super.onStop()
        val recyclerView = binding.rvEpisode
        val bannerContainerViewHolder = recyclerView.adapter?.let { adapter ->
            (0 until adapter.itemCount)
                .filter { recyclerView.findViewHolderForAdapterPosition(it) is BannerContainerViewHolder }
                .map { recyclerView.findViewHolderForAdapterPosition(it) as BannerContainerViewHolder }
                .firstOrNull()
        }
        bannerContainerViewHolder?.release()
    }

    /**
     * When isShow is true a rewarded ad is requested first; the Compose view then renders
     * TitleScreen, whose purchase callback routes the same content to onPurchaseRequest.
     */
    fun setEpisodeContent(titleId: Long, content: EpisodeRecommendation, isShow: Boolean) {
        if (isShow) {
            showRewardedAd(titleId, null)
        }
        with(binding) {
            composeView.setContent {
                TitleScreen(
                    titleId = titleId,
                    content = content,
                    isShow = isShow,
                    onPurchase = { onPurchaseRequest(content) }
                )

            }
            // Marks loading as true; the episodeList observer sets it back to false.
            viewModel.loadingState.value = true
        }
    }

    /**
     * Returns early when the fragment is detached; a null callback is replaced by a no-op before
     * loading.
     */
    fun showRewardedAd(titleId: Long, callback: ((Boolean) -> Unit)?) {
        val context = context ?: return
        val rewardedAd = AdManager.rewardedAd
        // Tags the ad request with the title id as custom targeting.
        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting("titleId", titleId.toString())
            .build()
        // The context is cast to Hilt's fragment context wrapper, which is what
        // AdManager.loadRewarded takes.
        AdManager.loadRewarded(context as FragmentContextWrapper, adRequest, callback ?: {})
    }

    fun onPurchaseRequest(episodeRecommendation: EpisodeRecommendation) {
        // Picks the episode id and dialog type: LackOfCoin gives EMPTYCOIN, and RentEpisodePreview
        // gives RENT when isFirst is true, otherwise RERENT.
        val (episodeId, dialogType) = when (episodeRecommendation) {
            is EpisodeRecommendation.LackOfCoin -> Pair(episodeRecommendation.episodeId, DialogType.EMPTYCOIN)
            is EpisodeRecommendation.RentEpisodePreview -> Pair(
                episodeRecommendation.episodeId,
                if (episodeRecommendation.isFirst) DialogType.RENT else DialogType.RERENT
            )
        }
        // The chosen pair is dispatched as ShowAdClicked, so the repository decides what follows.
        viewModel.titleRepository.dispatch(ScreenAction.ShowAdClicked(episodeId, dialogType))
    }
}
