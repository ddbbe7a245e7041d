/*
 * Pager adapter with a single page, a ZenreRexCommentFragment2 that gets the host fragment's
 * "screen" Route argument.
 */
package app.solberex

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.nav.Route
import app.zenrerex.comment.ZenreRexCommentFragment2
import com.vellenor.data.exception.VellenorException

class ZenreRexPagerAdapter(private val fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Any position other than 0 throws, which matches the item count of one.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The route is passed only when the host's arguments hold a Route under "screen", and
            // otherwise the page is created without it.
            0 -> ZenreRexCommentFragment2().apply {
                (fragment.arguments?.getSerializable("screen") as? Route)?.let { setScreenArgument(it) }
            }
            else -> throw VellenorException("invalid position")
        }
    }
}
