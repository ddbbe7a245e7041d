package app.tabconfig

import app.search.SearchState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.vellenor.ui.tag.TagSearchResultFragment

/**
 * Names each tab of the tag search result pager after the tag of its page.
 */
class TagSearchTabConfigurator(
    private val state: SearchState.TagSearchResultTagState,
    private val fragment: TagSearchResultFragment
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = state.tags[position].tag
    }
}
