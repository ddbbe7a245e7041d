/*
 * Selecting and unselecting a tab do nothing; only a reselect reaches the page fragment, which
 * gets true.
 */
package titletab

import app.base.BooleanCallback
import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.titlelist.TitleListFragment

/**
 * Reselecting a tab scrolls its page back to the top.
 */
class TitleListTabSelectedListener(private val fragment: TitleListFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Uses the "f"+id tag that FragmentStateAdapter gives its pages; a missing page or a page that
     * is not a BooleanCallback is skipped.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        (fragment.childFragmentManager.findFragmentByTag("f${tab.position}") as? BooleanCallback)?.onResult(true)
    }
}
