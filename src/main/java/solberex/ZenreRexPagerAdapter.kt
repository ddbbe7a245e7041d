/*
 * Supplies the ViewPager2 pages of the ZenreRex screen. Each position is first turned into a type:
 * 0 becomes RECOMMEND, 1 becomes RECENT, and anything else becomes RECOMMEND. That type then picks
 * the fragment, and only the recommend fragment receives the navigator as its tabListener.
 */
package solberex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.zenrerex.ZenreRexType
import app.taglist.ZenreRexListRecentFragment
import app.taglist.ZenreRexListRecommendFragment

class ZenreRexPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val navigator: ZenreRexNavigator) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Page count follows the enum size. A new ZenreRexType adds a page, which is shown as
        // RECOMMEND unless mapped below.
        return ZenreRexType.values().size
    }

    override fun createFragment(position: Int): Fragment {
        val zenreRexType: ZenreRexType
        zenreRexType = when (position) {
            0 -> {
                ZenreRexType.RECOMMEND
            }
            1 -> {
                ZenreRexType.RECENT
            }
            else -> ZenreRexType.RECOMMEND
        }
        // Exhaustive over ZenreRexType, so adding a value also needs a branch here.
        return when (zenreRexType) {
            ZenreRexType.RECOMMEND -> ZenreRexListRecommendFragment().apply {
                tabListener = navigator
            }
            ZenreRexType.RECENT -> ZenreRexListRecentFragment()
        }
    }
}
