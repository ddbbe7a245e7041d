/*
 * Shows a two-tab pager, recommend then recent, under a toolbar with a search item.
 * initializeObservers sets up the adapter, the tab titles and the menu. It sends search events and
 * both tag list streams to navigation on the R.id.navigation_zenrerex host, and it turns self
 * events into a tab selection. When no "screen" argument is present, onCreate loads the stored
 * starting screen. onResult forwards to the list fragment of the page currently shown.
 */
package com.vellenor.ui.zenrerex

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.BooleanCallback
import app.databinding.TabPagerBinding
import app.extensions.observeInView
import app.nav.Route
import app.zenrerex.ZenreRexAction
import app.zenrerex.ZenreRexType
import solberex.ZenreRexNavigator
import solberex.ZenreRexPagerAdapter
import app.zenrerex.ui.ZenreRexPagerBaseFragment
import solberex.ZenreRexTabListener
import app.taglist.ZenreRexListRecentFragment
import app.taglist.ZenreRexListRecommendFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.vellenor.R
import kotlinx.coroutines.launch

class ZenreRexFragment : ZenreRexPagerBaseFragment<TabPagerBinding, ZenreRexViewModel>(), BooleanCallback, ZenreRexNavigator {
    @LayoutRes
    public override var layoutRes = R.layout.fragment_zenrerex
    override val viewModelClass = ZenreRexViewModel::class
    override fun initializeObservers() {
        binding.viewPager.adapter = ZenreRexPagerAdapter(childFragmentManager, lifecycle, this)
        binding.tabLayout.addOnTabSelectedListener(ZenreRexTabListener(this))
        // Position 0 is recommend and position 1 is recent, the same order that showZenreRexType
        // and onResult rely on.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = arrayOf(getString(R.string.zenrerex_header_recommend), getString(R.string.zenrerex_header_recent))[position]
        }.attach()
        binding.toolbar.apply {
            inflateMenu(R.menu.menu_zenrerex_list)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.action_search) {
                    viewModel.eventSource.dispatch(ZenreRexAction.Start)
                }
                // Every item click is reported as handled, including items other than search.
                true
            }
        }
        viewModel.run {
            observeInView(searchNavEvents) {
                navigateToScreen(R.id.action_zenreRexFragment_to_galmeRioFragment, it.screen, navController = navController)
            }
            observeInView(selfNavEvents) {
                // ZenreRexHot selects tab 0 and ZenreRexLatest selects tab 1; any other route
                // falls back to tab 0.
                showZenreRexType(
                    when (it.screen) {
                        Route.HomeTab.ZenreRex.ZenreRexHot -> ZenreRexType.RECOMMEND
                        Route.HomeTab.ZenreRex.ZenreRexLatest -> ZenreRexType.RECENT
                        else -> ZenreRexType.RECOMMEND
                    }
                )
            }
            observeInView(tagListNavEvents) {
                navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, it.screen, navController = navController)
            }
            observeInView(tagTagListNavEvents) {
                navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, it.screen, navController = navController)
            }
        }
    }

    override fun showZenreRexType(type: ZenreRexType) {
        // The tab index is the enum ordinal, so ZenreRexType order must match the tab order.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(type.ordinal), true)
    }

    override fun onResult(flag: Boolean) {
        // With no child fragments yet, there is nothing to forward to.
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }
        val pageView = binding.viewPager.currentItem
        // Page 1 maps to RECENT; page 0, or any other index, maps to RECOMMEND.
        val zenreRexType = if (pageView == 1) {
            ZenreRexType.RECENT
        } else {
            ZenreRexType.RECOMMEND
        }
        val type = when (zenreRexType) {
            ZenreRexType.RECOMMEND -> ZenreRexListRecommendFragment::class
            ZenreRexType.RECENT -> ZenreRexListRecentFragment::class
        }
        // Finds the first child of the page's list class; if none is attached, target is null and
        // the check below fails.
        val target = childFragmentManager.fragments.firstOrNull {
            type.isInstance(it)
        }
        if (target is BooleanCallback) {
            // The incoming flag is not forwarded; the target always receives false.
            target.onResult(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is also true when arguments is null. The launch may finish after onCreate returns,
        // so the screen argument is set only once loadInitialScreen resumes.
        if (arguments?.getSerializable("screen") == null) {
            lifecycleScope.launch {
                setScreenArgument(viewModel.loadInitialScreen())
            }
        }
    }

    /**
     * The talk tab's own host: BaseFragment2's member of this name would otherwise win over the
     * companion's extension below, and the talk screens' actions are not in the main graph.
     */
    override val navController: NavController
        get() = requireActivity().findNavController(R.id.navigation_zenrerex)

    companion object {
        private val ZenreRexFragment.navController: NavController
            get() = requireActivity().findNavController(R.id.navigation_zenrerex)
    }
}
