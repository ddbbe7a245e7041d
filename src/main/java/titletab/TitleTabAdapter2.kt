/*
 * TitleListFragment hosts nine pages, and each is a new TitleListFragment2 given its index;
 * getPageTitle gives the tab label for that same index.
 */
package titletab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vellenor.R
import com.vellenor.ui.titlelist.TitleListFragment
import titlelist.TitleListFragment2

/**
 * Pages of the title list tabs: 0 new titles, 1 to 7 Monday to Sunday, 8 the closed titles; each a
 * TitleListFragment2.
 */
class TitleTabAdapter2(private val fragment: TitleListFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment = TitleListFragment2().also { it.position = position }

    fun getPageTitle(position: Int): String = fragment.getString(
        when (position) {
            // Index 0 gets the new-title badge text, and 8 or any index outside 0 to 7 gets the
            // closed-title text.
            0 -> R.string.new_title_badge_text
            1 -> R.string.week_monday
            2 -> R.string.week_tuesday
            3 -> R.string.week_wednesday
            4 -> R.string.week_thursday
            5 -> R.string.week_friday
            6 -> R.string.week_saturday
            7 -> R.string.week_sunday
            else -> R.string.closed_title_badge_text
        }
    )

    companion object {
        // Has to match the labels in getPageTitle, which cover indexes 0 to 8.
        const val PAGE_COUNT = 9
    }
}
