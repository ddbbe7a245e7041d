/*
 * Shows a two-page follow pager. When tabState emits, it builds the pager adapter from the user's
 * name fields and labels both tabs. It then sets a badged toolbar title after a delay, and
 * switches to the second page when the follower page is not focused.
 */
package com.vellenor.ui.followmanage

import com.google.android.material.tabs.TabLayoutMediator
import com.vellenor.R
import app.databinding.FollowManageBinding
import app.extensions.withVerifiedBadge
import app.extensions.observeInView
import app.base.BaseFragment2
import followpages.FollowManagePagerAdapter
import app.util2.TabBinder
import title.TitleUpdater
import app.di.FragmentInjector
import app.base.HiltFragment2

class FollowManageFragment : HiltFragment2<FollowManageBinding, FollowManageViewModel>() {

    // Injected on attach by the Hilt base, as the kept DI's method for this screen does.
    override fun injectFrom(component: Any) = (component as FragmentInjector).injectFollowManageFragment(this)

    override val layoutRes = R.layout.fragment_follow_manage
    private lateinit var pagerAdapter: FollowManagePagerAdapter
    override val viewModelClass = FollowManageViewModel::class

    companion object {
        /** The page shown first: the follower tab. */
        const val DEFAULT_INDEX = 0
    }

    override fun initializeObservers() {
        initUI()
    }

    private fun initUI() {
        // Each emission builds a new adapter and attaches a new TabLayoutMediator, so repeated
        // states rebuild the pager.
        observeInView(viewModel.tabState){ state ->
            pagerAdapter = FollowManagePagerAdapter(this,state.username,state.nickname)
            binding.pager.adapter = pagerAdapter
            val userTabs = arrayOf(getString(R.string.follower),getString(R.string.unfollow_button))
            TabLayoutMediator(binding.tabLayout,binding.pager, TabBinder(2,userTabs)).attach()
            val selectedTitle = state.nickname.withVerifiedBadge(state.official)
            // TitleUpdater is posted to the toolbar view and runs 100 ms later.
            binding.toolbar.toolbar.postDelayed(TitleUpdater(this,4,selectedTitle),100)
            // The pager opens at index 0; a false focusedFollower moves it to index 1.
            if(!state.focusedFollower){
                binding.pager.currentItem = 1
            }
        }
    }
}
