/*
 * Relays page selection in a ViewPager2 to the comment fragment's view model. Each selected
 * position is dispatched as a PageChanged event, while scroll progress and scroll-state changes
 * dispatch nothing.
 */
package app.solberex

import androidx.viewpager2.widget.ViewPager2
import app.presentation.PageEvent
import com.vellenor.ui.tagtalkcomment.ZenreRexCommentFragment
import app.databinding.ViewPagerBinding

class ZenreRexPageCallback(private val fragment: ZenreRexCommentFragment): ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state != 1) {
            val current = (fragment.binding as ViewPagerBinding).pager.currentItem
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        fragment.viewModel.actions.dispatch(PageEvent.PageChanged(position))
    }
}
