/*
 * Shows a tabbed pager of title lists under an auto-scrolling banner carousel. initializeObservers
 * must build pagerAdapter before the TabLayoutMediator is attached, because the mediator's labels
 * read it. It picks the initial tab from the "screen" argument only after the tabs exist. It then
 * observes the view model: banner lists fill the carousel once, tab events move the pager, and
 * navigation and URI events open screens or other apps. Auto-scroll runs from onStart until onStop
 * disposes it.
 */
package com.vellenor.ui.titlelist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import app.banner.BannerPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.vellenor.R
import common.BannerDisposer
import app.base.BooleanCallback
import app.databinding.FragmentTitlelistBinding
import app.logging.Logger
import app.nav.Route
import app.titlelist.TitleListBaseFragment
import titletab.TitleListPageChangeCallback
import titletab.TitleListTabSelectedListener
import titletab.TitleTabAdapter2
import app.extensions.observeInView
import kotlin.reflect.KClass

class TitleListFragment : TitleListBaseFragment<FragmentTitlelistBinding, TitleListViewModel>(),
    BooleanCallback,
    BannerDisposer {
    /**
     * Mirrors isInitialized from the latest bannerSelectEvents value and stays false until one
     * arrives.
     */
    var isAdultMode: Boolean = false
    /**
     * Assigned in initializeObservers; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: TitleTabAdapter2
    override val layoutRes: Int = R.layout.fragment_titlelist
    override val viewModelClass: KClass<TitleListViewModel> = TitleListViewModel::class

    val bannerSwipeAdapter = BannerAdapter()
    override fun initializeObservers() {
        val containerBanner = binding.containerBanner
        BannerPagerAdapter.setup(bannerSwipeAdapter, containerBanner, viewModel)
        pagerAdapter = TitleTabAdapter2(this@TitleListFragment)
        binding.pager.apply {
            // Keeps that many pages on each side of the current one alive instead of recreating
            // them when the user swipes back.
            offscreenPageLimit = 8
            // ViewPager2 hosts its pages in an internal RecyclerView
            (getChildAt(0) as? RecyclerView)?.itemAnimator = null
            adapter = pagerAdapter
            registerOnPageChangeCallback(TitleListPageChangeCallback(this@TitleListFragment))
        }
        binding.tabLayout.addOnTabSelectedListener(TitleListTabSelectedListener(this@TitleListFragment))
        // attach creates one tab per adapter page and keeps tab and page selection in step; each
        // label comes from getPageTitle.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()

        // Only the closed-titles and ranking routes map to positions, 8 and 0. Any other or missing argument
        // leaves the pager on its default page.
        when (arguments?.getSerializable("screen") as? Route.HomeTab.TitleList2) {
            Route.HomeTab.TitleList2.TitleListAll -> selectTab(8)
            Route.HomeTab.TitleList2.Ranking -> selectTab(0)
            else -> { /* do nothing */ }
        }
        observeInView(viewModel.titleListData) {
            // Only an empty carousel accepts a list. After the first non-empty emission, later
            // banner lists are ignored, while an empty emission leaves the next one accepted.
            if (bannerSwipeAdapter.currentList.isEmpty()) {
                bannerSwipeAdapter.submitList(it, null)
            }
        }
        observeInView(viewModel.bannerSelectEvents) {
            isAdultMode = it.isInitialized
        }
        observeInView(viewModel.bannerEvents) {
            // Jumps straight to the requested page without a smooth scroll.
            binding.pager.setCurrentItem(it.position, false)
        }
        observeInView(viewModel.openEpisodeEvents) {
            navigateToScreen(R.id.action_homeFragment_to_navigationEpisode, it.screen)
        }
        observeInView(viewModel.openInterviewEvents) {
            navigateToScreen(R.id.action_homeFragment_to_navigationInterview, it.screen)
        }
        observeInView(viewModel.openWebEvents) {
            navigateToScreen(R.id.action_global_to_webFragment, it.screen)
        }
        // Opens the URI in whatever app handles ACTION_VIEW. Nothing happens without a context,
        // and when no app can handle the URI the error is logged instead of thrown.
        observeInView(viewModel.uriEvents) { event ->
            context?.also { context ->
                try {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(event.uri)
                    }.let {
                        context.startActivity(it)
                    }
                } catch (e: ActivityNotFoundException) {
                    Logger.error("navigateToUriAction error - uri : ${event.uri}")
                }
            }
        }
        observeInView(viewModel.openTitleEvents) {
            navigateToScreen(R.id.action_homeFragment_to_navigationTitle, it.screen)
        }

    }
    override val motionLayout: MotionLayout
        get() {
            return binding.layoutMotion
        }
    fun selectTab(position: Int) {
        // Any exception from either step is discarded, and if the tab selection throws, the pager
        // is not moved.
        runCatching {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
            binding.pager.setCurrentItem(position, false)
        }
    }
    override fun disposeBanner() {
        // Stops banner auto-scroll if a subscription exists; a null disposable is skipped.
        bannerSwipeAdapter.autoScrollDisposable?.dispose()
    }
    override fun onResult(result: Boolean) {
        // Resets the motion layout to its start state whatever the result.
        binding.layoutMotion.progress = 0f
    }
    override fun onStart() {
        super.onStart()
        // Auto-scroll starts after the base start and is disposed before the base stop, so it runs
        // only while the fragment is started.
        bannerSwipeAdapter.startAutoScroll()
    }
    override fun onStop() {
        disposeBanner()
        super.onStop()
    }
}
