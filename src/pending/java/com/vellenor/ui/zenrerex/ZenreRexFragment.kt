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
import app.runnable.MultiListener
import app.zenrerex.ZenreRexType
import solberex.ZenreRexNavigator
import solberex.ZenreRexPagerAdapter
import app.zenrerex.ui.ZenreRexPagerBaseFragment
import solberex.ZenreRexTabListener
import app.task.ZenreRexTabAdapter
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
        binding.mPager.adapter = ZenreRexPagerAdapter(childFragmentManager, lifecycle, this)
        binding.mTabLayout.addOnTabSelectedListener(ZenreRexTabListener(this))
        TabLayoutMediator(binding.mTabLayout, binding.mPager, ZenreRexTabAdapter(this)).attach()
        binding.mToolbar.apply {
            inflateMenu(R.menu.menu_zenrerex_list)
            setOnMenuItemClickListener(MultiListener(4, this@ZenreRexFragment))
        }
        viewModel.run {
            observeInView(searchNavEvents) {
                navigateToScreen(R.id.action_zenreRexFragment_to_galmeRioFragment, it.screen, navController = navController)
            }
            observeInView(selfNavEvents) {
                showZenreRexType(
                    when (it.screen) {
                        // Screens other than hot or latest open the recommend tab.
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
        binding.mTabLayout.selectTab(binding.mTabLayout.getTabAt(type.ordinal), true)
    }

    override fun onResult(flag: Boolean) {
        // No child fragments means no pages have been created yet, so there is no target.
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }
        val pageView = binding.mPager.currentItem
        // Pager index 1 is treated as the recent page; any other index falls back to recommend.
        val zenreRexType = if (pageView == 1) {
            ZenreRexType.RECENT
        } else {
            ZenreRexType.RECOMMEND
        }
        val type = when (zenreRexType) {
            ZenreRexType.RECOMMEND -> ZenreRexListRecommendFragment::class
            ZenreRexType.RECENT -> ZenreRexListRecentFragment::class
        }
        // Only the first child of the matching class gets the callback; if there is none, nothing
        // is called.
        val target = childFragmentManager.fragments.firstOrNull {
            type.isInstance(it)
        }
        if (target is BooleanCallback) {
            target.onResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "screen" argument is filled in from the stored last type. This runs in
        // lifecycleScope, so it is cancelled if the fragment is destroyed first.
        if (arguments?.getSerializable("screen") == null) {
            lifecycleScope.launch {
                setScreenArgument(viewModel.loadInitialScreen())
            }
        }
    }

    companion object {
        private val ZenreRexFragment.navController: NavController
            get() = requireActivity().findNavController(R.id.navigation_zenrerex)
    }
}
