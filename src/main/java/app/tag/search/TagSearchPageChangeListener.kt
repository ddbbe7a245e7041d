/*
 * Keeps the tag search view model in step with the pager and resets the lists on other pages while
 * the user drags. onPageScrollStateChanged records which page was current when a drag began.
 * onPageScrolled reports the fractional position on every scroll and, during a drag, scrolls every
 * other bound page's list back to its first item. onPageSelected reports the chosen tag.
 */
package app.tag.search

import app.core.findRecyclerView
import app.search.SearchAction
import app.util.ProgressPolicy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vellenor.ui.tag.TagSearchResultFragment
import app.list.RecyclerViewOwner

class TagSearchPageChangeListener(
        private val fragment: TagSearchResultFragment
) : ViewPager2.OnPageChangeCallback() {
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE
    private var selectedPage = -1

    override fun onPageScrollStateChanged(state: Int) {
        // Skipped only when a drag follows a drag, so selectedPage holds the page that was current
        // when the drag started.
        if (state != ViewPager2.SCROLL_STATE_DRAGGING || scrollState != ViewPager2.SCROLL_STATE_DRAGGING) {
            selectedPage = fragment.binding.pager.currentItem
        }
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val viewModel = fragment.viewModel

        // position plus offset, such as 1.5 halfway between pages 1 and 2, is passed through
        // ProgressPolicy.toPage.
        viewModel.repository.accept(SearchAction.TagPositionChange(ProgressPolicy.toPage(position + positionOffset)))

        val recyclerView = fragment.binding.pager

        // while dragging, scroll the lists of the other pages back to the start
        if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
            (recyclerView.findRecyclerView() as? RecyclerView)
                    ?.let { pager ->
                        val itemCount = pager.adapter?.itemCount ?: 0
                        for (n in 0 until itemCount) {
                            // exclude current item
                            if (n == selectedPage) continue

                            (pager.findViewHolderForAdapterPosition(n) as? RecyclerViewOwner)
                                    ?.getRecyclerView()?.scrollToPosition(
                                            TagSearchTitleViewHolder.INITIAL_POSITION
                                    )
                        }
                    }
        }
    }

    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel

        // change selected tap
        viewModel.repository.accept(SearchAction.TagSelect(position))
    }
}
