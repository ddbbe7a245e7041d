/*
 * Reacts to tab taps on the ZenreRex screen. When a new tab is selected, its position is mapped to
 * a ZenreRexType, and that type's typeName is saved as the last type through the view model's data
 * store in a coroutine on viewModelScope. Tapping the already selected tab calls
 * fragment.onResult(false) instead.
 */
package solberex

import androidx.lifecycle.viewModelScope
import app.zenrerex.ZenreRexType
import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.zenrerex.ZenreRexFragment
import com.vellenor.ui.zenrerex.ZenreRexViewModel
import kotlinx.coroutines.launch

class ZenreRexTabListener(private val fragment: ZenreRexFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val model: ZenreRexViewModel = fragment.viewModel
        // The position is captured before launching, so the coroutine works with the value from
        // the moment of selection.
        val position = tab.position
        model.viewModelScope.launch {
            val zenreRexType: ZenreRexType
            // Positions past 1 fall back to RECOMMEND, matching
            // ZenreRexPagerAdapter.createFragment.
            zenreRexType = when (position) {
                0 -> {
                    ZenreRexType.RECOMMEND
                }
                1 -> {
                    ZenreRexType.RECENT
                }
                else -> {
                    ZenreRexType.RECOMMEND
                }
            }
            // Running in viewModelScope, this write is cancelled if the view model is cleared
            // before it finishes.
            model.eventSource.dataStore.setLastZenreRexType(zenreRexType.typeName)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // No-op
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.onResult(false)
    }
}
