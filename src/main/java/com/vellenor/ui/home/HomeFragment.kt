/*
 * Hosts a bottom navigation bar over a nested navigation host and keeps the two in step. Tab taps
 * go through destinationForMenuItem and navigateToScreen into the child NavController, while a
 * destination listener reflects child navigation back onto the bar. initializeObservers wires this
 * up, adds badge views to two tab item views, and subscribes to the view model's badge,
 * profile-icon, tab-selection and navigation streams.
 */
package com.vellenor.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellenor.R
import base.BaseFragment
import app.databinding.HomeBinding
import app.extensions.NavigationViewDestinationListener
import app.extensions.observeInView
import home.ShowTooltipAction
import app.nav.Route
import java.lang.ref.WeakReference

class HomeFragment : BaseFragment<HomeBinding, HomeViewModel>() {
    override val layoutRes: Int = R.layout.fragment_home
    override val viewModelClass = HomeViewModel::class

    /**
     * Looked up on every access rather than cached, so it reflects the current child host; the
     * cast throws if navigation_home_fragment is absent from childFragmentManager.
     */
    val childNavController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.navigation_home_fragment) as NavHostFragment).navController

    /**
     * Default tab handler: maps the tapped item to its route and navigates the child controller;
     * returning true lets the bar mark the item selected.
     */
    val navigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        val navigationDirections = destinationForMenuItem(item.itemId)
        navigateToScreen(item.itemId, navigationDirections, childNavController)
        true
    }

    /**
     * Created and attached in initializeObservers; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleListBadgeView: View
    lateinit var zenreRexBadgeView: View

    /**
     * Unknown ids fall back to MainTab, so an id outside the four listed branches opens the main
     * tab instead of failing.
     */
    fun destinationForMenuItem(itemId: Int): Route.HomeTab = when (itemId) {
        R.id.titleListFragment -> Route.HomeTab.TitleList2.TitleListAll
        R.id.myPageFragment -> Route.HomeTab.MyPage
        R.id.zenreRexContainerFragment -> Route.HomeTab.ZenreRex.ZenreRexHot
        R.id.searchFragment -> Route.HomeTab.Search()
        else -> Route.HomeTab.MainTab
    }

    /**
     * A null bundle stays null; otherwise the arguments pass through dataSourceProvider before
     * use.
     */
    override fun transformArguments(args: Bundle?): Bundle? {
        return args?.let { dataSourceProvider.transformBundleStep8(it) }
    }

    override fun initializeObservers() {
        hideKeyboard()

        val bottomNavigationView = binding.bottomNavigation
        val navController = childNavController
        val listener =
            NavigationViewDestinationListener(WeakReference(bottomNavigationView), navController)
        // Also reports the current destination to the listener right away
        navController.addOnDestinationChangedListener(listener)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener)
        // An empty reselect handler makes tapping the already-selected tab do nothing, because the
        // bar then skips the item-selected listener for that tap.
        bottomNavigationView.setOnNavigationItemReselectedListener {
        }

        // NavigationView에 badge 항목이 설정되어 있지 않지만,
        // Badge 만 노출하기 위해서 BottomNavigationMenu 에 임의로 뷰를 trick 하게 쑤셔박는다.
        val menuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        // Item views sit in menu order, so indexes 1 and 3 are the second and fourth tabs;
        // inflating with the parent but attachToRoot false gives the badge its layout params
        // before addView.
        val titleListBadgeParent = menuView.getChildAt(1) as BottomNavigationItemView
        titleListBadgeView =
            LayoutInflater.from(requireContext()).inflate(R.layout.view_badge, titleListBadgeParent, false)
        titleListBadgeView.visibility = View.GONE
        titleListBadgeParent.addView(titleListBadgeView)

        val zenreRexBadgeParent = menuView.getChildAt(3) as BottomNavigationItemView
        zenreRexBadgeView =
            LayoutInflater.from(requireContext()).inflate(R.layout.view_badge, zenreRexBadgeParent, false)
        zenreRexBadgeView.visibility = View.GONE
        zenreRexBadgeParent.addView(zenreRexBadgeView)

        observeInView(viewModel.menuIconState) { profile ->
            with(binding.bottomNavigation) {
                // Clearing the tint list keeps the profile drawable in its own colors instead of
                // the bar's tint.
                itemIconTintList = null
                menu.findItem(R.id.myPageFragment).icon = profile.profileDrawable
            }
        }

        with(viewModel) {
            observeInView(titleListBadgeState) {
                titleListBadgeView.isVisible = it.visible
            }
            observeInView(zenreRexBadgeState) {
                zenreRexBadgeView.isVisible = it.visible
            }

            observeInView(tabSelectionEvents) { selectionEvent ->
                val bottomNavigation = binding.bottomNavigation
                val selectedItemId = selectionEvent.itemId
                // Home's own tab already shows home: it is not made again
                if (bottomNavigation.selectedItemId == selectedItemId && selectionEvent.screen !is Route.HomeTab.MainTab) {
                    navigateToScreen(selectedItemId, selectionEvent.screen, childNavController)
                    return@observeInView
                }
                // Otherwise a one-off listener that uses the event's screen, not
                // destinationForMenuItem, handles the selection triggered below, and the default
                // listener is restored right after so later taps use the normal mapping.
                val selectionListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
                    navigateToScreen(item.itemId, selectionEvent.screen, childNavController)
                    true
                }
                bottomNavigation.setOnNavigationItemSelectedListener(selectionListener)
                bottomNavigation.selectedItemId = selectedItemId
                bottomNavigation.setOnNavigationItemSelectedListener(navigationItemSelectedListener)
            }

            observeInView(navigateToZenreRexPost) { navigateCommand ->
                navigate(
                    R.id.action_homeFragment_to_navigationZenreRexPost,
                    navigateCommand.screen
                )
            }
            observeInView(navigateToTitle) { navigateCommand ->
                navigate(
                    R.id.action_homeFragment_to_navigationTitle,
                    navigateCommand.screen
                )
            }
            observeInView(navigateToEpisode) { navigateCommand ->
                navigate(
                    R.id.action_homeFragment_to_navigationEpisode,
                    navigateCommand.screen
                )
            }
            observeInView(navigateToEpisodeDetail) { navigateCommand ->
                navigate(
                    R.id.action_homeFragment_to_navigationEpisode,
                    navigateCommand.screen
                )
            }
            observeInView(navigateToSelf) { navigateCommand ->
                navigate(
                    R.id.action_homeFragment_self,
                    navigateCommand.screen
                )
            }
            observeInView(navigateToSelfAlt) { navigateCommand ->
                navigate(
                    R.id.action_homeFragment_self,
                    navigateCommand.screen
                )
            }

            // A true value opens the tooltip and false is ignored, so each true emission shows it
            // again.
            observeInView(titleListSubscription) {
                if (it) {
                    showTooltip()
                }
            }
        }
    }

    private fun showTooltip() = ShowTooltipAction(this).invoke()

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
