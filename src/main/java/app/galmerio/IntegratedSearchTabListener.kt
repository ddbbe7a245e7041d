/*
 * Maps the selected tab to a search target and stores it as the view model's scope. It then reuses
 * a cached result list or dispatches a typed search for the current query. Both paths end by
 * updating list visibility and scrolling to the top. Reselecting a tab only scrolls to the top and
 * runs no new search.
 */
package app.galmerio

import androidx.lifecycle.MutableLiveData
import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment
import app.zenrerex.search.SearchQuery
import app.zenrerex.search.SearchTarget

class IntegratedSearchTabListener(private val fragment: ZenreRexIntegratedSearchFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 1 is tags and 2 is users; 0 or any other position falls back to ALL.
        val targetType = when (tab.position) {
            1 -> SearchTarget.POST_TAG
            2 -> SearchTarget.USER
            else -> SearchTarget.ALL
        }

        val viewModel = fragment.viewModel
        viewModel.scope = targetType
        val resultCache = viewModel.resultCache
        if (resultCache.containsKey(targetType)) {
            val searchResults = resultCache[targetType]
            // A missing or empty cached list falls through to a fresh SearchByType query.
            if (searchResults != null && searchResults.isNotEmpty()) {
                (viewModel.searchResults as MutableLiveData<Any?>).setValue(resultCache[targetType])
                fragment.updateRecyclerViewVisibility(targetType)
                fragment.scrollToTopOfCurrentList()
                return
            }
        }

        val intent = SearchQuery.SearchByType(viewModel.query, targetType)
        viewModel.params.dispatch(intent)
        fragment.updateRecyclerViewVisibility(targetType)
        fragment.scrollToTopOfCurrentList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.scrollToTopOfCurrentList()
    }
}
