package solberex

import androidx.lifecycle.viewModelScope
import app.zenrerex.ZenreRexType
import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.zenrerex.ZenreRexFragment
import com.vellenor.ui.zenrerex.ZenreRexViewModel
import kotlinx.coroutines.launch

class ZenreRexTabListener(private val fragment: ZenreRexFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.f_2) {
        val model: ZenreRexViewModel = fragment.viewModel
        val position = tab.d
        // Runs in the view model's scope, so the fetch outlives the fragment and stops only when
        // the view model is cleared.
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
            model.repository.dataSource.fetch(zenreRexType.typeName)
        }
    }

    override fun b(tab: TabLayout.f_2) {
        // No-op
    }

    override fun c(tab: TabLayout.f_2) {
        fragment.onResult(false)
    }
}
