/*
 * Shows the video list screen with a bottom navigation bar. setupUi wires the menu listener, adds
 * a badge view to the second menu item and attaches the list adapter, then observes the view
 * model's states and events. Menu taps never navigate directly: they become actions dispatched to
 * the view model's data source, and navigation happens only in the event observers. The badge view
 * field is assigned only in setupUi, so the badge observer depends on setupUi having run first.
 */
package com.vellenor.ui.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.vellenor.R
import app.databinding.VideoListBinding
import app.videolist.VideoListAction
import app.extensions.observeInView
import videolist.VideoListBaseFragment
import videolist.VideoListItemFactory

class VideoListFragment : VideoListBaseFragment<VideoListBinding, VideoListViewModel>() {

    override val layoutId: Int = R.layout.fragment_video_list
    override val viewModelClass = VideoListViewModel::class
    override val inflatedLayoutRes = R.layout.placeholder_video_list

    private lateinit var titleListBadgeView: View

    private val videoAdapter = VideoListItemFactory()

    /**
     * A null bundle stays null; any other bundle is replaced by whatever dataSourceProvider's
     * transform returns.
     */
    override fun transformArguments(arguments: Bundle?): Bundle? =
        arguments?.let(dataSourceProvider::transformBundleStep5)

    override fun setupUi() {
        binding.bottomNav.setOnNavigationItemSelectedListener { item -> onBottomMenuItemSelected(item) }
        // Add a badge view to a bottom navigation menu item
        val menuView = binding.bottomNav.getChildAt(0) as BottomNavigationMenuView
        // Both casts throw ClassCastException if the nav bar's child views are not of these
        // Material types.
        val itemView =
            menuView.getChildAt(1) as BottomNavigationItemView // Target TitleList with index 1
        // attachToRoot is false, so the badge takes layout params from the item view but is only
        // added by the explicit addView below.
        val badge = LayoutInflater.from(requireContext())
            .inflate(R.layout.view_badge, itemView, false)
        titleListBadgeView = badge
        itemView.addView(badge)
        binding.videoList.run{
            layoutManager = LinearLayoutManager(context)
            adapter = videoAdapter
        }
        videoAdapter.setViewModel(viewModel)
        observeInView(this, viewModel.badgeVisibility) { state ->
            with(state) {
                // GONE rather than INVISIBLE, so a hidden badge takes no space in the item.
                titleListBadgeView.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        observeInView(this, viewModel.videoItems) { state ->
            with(state) {
                videoAdapter.submitList(items)
            }
        }
        observeInView(this, viewModel.bottomMenuIcon) { state ->
            with(state) {
                // Clearing the tint list lets the profile drawable show its own colours instead of
                // the nav bar's tint.
                binding.bottomNav.itemIconTintList = null
                binding.bottomNav.menu.findItem(R.id.myPageFragment).setIcon(profileDrawable)
            }
        }
        observeInView(this, viewModel.selectedMenuItem) { state ->
            with(state) {
                binding.bottomNav.menu.findItem(itemId).isChecked = true
            }
        }
        observeInView(this, viewModel.openVideoEvent) { state ->
            navigateToScreen(R.id.action_videoListFragment_to_navigationTitle, state.screen)
        }
        observeInView(this, viewModel.openVideoViewerEvent) { state ->
            navigateToScreen(R.id.action_global_videoViewerFragment, state.screen)
        }
        observeInView(this, viewModel.refreshEvent) {
            binding.loadingAnimation.playAnimation()
        }
        observeInView(this, viewModel.moveToHomeEvent) { state ->
            navigateToScreen(R.id.action_videoListFragment_to_homeFragment, state.screen)
        }
        observeInView(this, viewModel.moveToHomeFromVideoEvent) { state ->
            navigateToScreen(R.id.action_videoListFragment_to_homeFragment, state.screen)
        }
        // The my-page and title events use the same home action as the two events above; only each
        // event's screen is passed along.
        observeInView(this, viewModel.moveToMyPageEvent) { state ->
            navigateToScreen(R.id.action_videoListFragment_to_homeFragment, state.screen)
        }
        observeInView(this, viewModel.moveToTitleEvent) { state ->
            navigateToScreen(R.id.action_videoListFragment_to_homeFragment, state.screen)
        }
    }


    /**
     * A bottom menu item asks the list's use case for its tab (home, title list, search, my page);
     * the navigation events above then leave the video list. Other items are not handled.
     */
    private fun onBottomMenuItemSelected(item: MenuItem): Boolean {
        // Home maps to Opened, title list to Retry, search to Back and my page to Closed.
        val action = when (item.itemId) {
            R.id.mainFragment -> VideoListAction.SimpleAction.Opened
            R.id.titleListFragment -> VideoListAction.SimpleAction.Retry
            R.id.searchFragment -> VideoListAction.SimpleAction.Back
            R.id.myPageFragment -> VideoListAction.SimpleAction.Closed
            else -> return false
        }
        viewModel.dataSource.dispatch(action)
        // Returning true lets the nav bar mark the item as selected. The early false for unknown
        // ids leaves the selection unchanged.
        return true
    }
}
