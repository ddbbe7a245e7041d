/*
 * Scrolls the pager's visible lists to their edge whenever a tab is selected or reselected.
 * Reselecting jumps without smooth scrolling, and unselecting does nothing.
 */
package app.tag.search

import app.extensions.scrollVisibleListsToEdge
import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.tag.TagSearchResultFragment

class TagSearchTabListener(
        private val fragment: TagSearchResultFragment
): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        val recyclerView = fragment.binding.pager
        recyclerView.scrollVisibleListsToEdge(disableSmoothScrolling = true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val recyclerView = fragment.binding.pager
        recyclerView.scrollVisibleListsToEdge(disableSmoothScrolling = false)
    }
}
