/*
 * Handles bottom navigation selections. Reselecting the current tab resets the screen inside it,
 * and other selections go to f's onNavigationItemSelected. On a reselect, the code takes g's
 * target as a HomeFragment and finds the last child fragment of its last child fragment. That
 * fragment's list is sent to the top, or onResult(false) is called on it.
 */
package app.ui.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.extensions.UnscrollableLayoutManager
import app.home3.SubThemeCardHolder
import app.util2.ActionHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellenor.R
import com.vellenor.ui.home.HomeFragment
import com.vellenor.ui.main.MainFragment
import com.vellenor.ui.mypage.MyPageFragment
import com.vellenor.ui.search.SearchFragment
import com.vellenor.ui.zenrerex.ZenreRexContainerFragment
import com.vellenor.ui.titlelist.TitleListFragment

class NavigationItemListener(private val navigationView: BottomNavigationView) :
    MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // If g is null, or the tapped item is not the selected one, control skips to the
        // forwarding call at the end.
        navigationView.g?.let {
            if (item.itemId != navigationView.selectedItemId) return@let
            // g must be an ActionHandler, and each matching branch needs its target to be a
            // HomeFragment.
            val target = (it as ActionHandler).target
            when (item.itemId) {
                R.id.mainFragment -> {
                    ((target as HomeFragment).childFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.lastOrNull() as? MainFragment)?.apply {
                        // Keeps the last adapter position whose G result is a SubThemeCardHolder.
                        // For example, with holders at positions 2 and 7, the holder at 7 is the
                        // one checked.
                        val focusHolder = binding.rvMain.let { list ->
                            list.adapter?.let { adapter ->
                                (0 until adapter.itemCount)
                                    .filter { position -> list.G(position) is SubThemeCardHolder }
                                    .map { position -> list.G(position) as SubThemeCardHolder }
                                    .lastOrNull()
                            }
                        }
                        // Scroll back to the top only while the focus holder is idle
                        if (focusHolder == null || !focusHolder.binding.focusView.scroller.isBusy()
                        ) binding.rvMain.apply {
                            // Smooth-scrolls to position 0, using an UnscrollableLayoutManager as
                            // the scroller instead of jumping there.
                            layoutManager?.startSmoothScroll(
                                UnscrollableLayoutManager(context)
                                    .also { scroller -> scroller.targetPosition = 0 }
                            )
                        }
                    }
                }

                R.id.searchFragment -> {
                    ((target as HomeFragment).childFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.lastOrNull() as? SearchFragment)?.apply {
                        // Search results jump straight to the first position, without animation.
                        binding.resultList.scrollToPosition(0)
                    }
                }


                R.id.titleListFragment -> {
                    ((target as HomeFragment).childFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.lastOrNull() as? TitleListFragment)?.onResult(
                        false
                    )
                }

                R.id.myPageFragment -> {
                    ((target as HomeFragment).childFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.lastOrNull() as? MyPageFragment)?.onResult(
                        false
                    )
                }

                R.id.zenreRexContainerFragment -> {
                    ((target as HomeFragment).childFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.lastOrNull() as? ZenreRexContainerFragment)?.onResult(
                        false
                    )
                }
            }
            // Any reselect is reported as handled, even when no branch matched or the fragment
            // lookup found nothing.
            return true
        }

        // Returns true only when f exists and its onNavigationItemSelected returns false. A
        // missing f gives false.
        return navigationView.f?.onNavigationItemSelected(item) == false
    }

    override fun onMenuModeChanged(menu: MenuBuilder) {}
}
