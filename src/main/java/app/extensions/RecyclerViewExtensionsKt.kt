/*
 * Scroll helpers for a RecyclerView and for the lists inside ViewPager2 pages.
 */
package app.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.list.RecyclerViewOwner

fun scrollToPosition(pos: Int, recyclerView: RecyclerView) {
    // Position 0 only halts a running scroll, and a missing layout manager skips the smooth
    // scroll.
    if (pos == 0) {
        recyclerView.stopScroll()
    } else {
        recyclerView.layoutManager?.startSmoothScroll(ScrollToPositionSmoother(pos, recyclerView.context).apply {
            targetPosition = recyclerView.adapter?.itemCount ?: 0
        })

    }
}

/**
 * ViewPager2 holds its pages in an internal RecyclerView at child 0; only pages with a bound view
 * holder are found, so unbound pages are not scrolled.
 */
inline fun ViewPager2.scrollVisibleListsToEdge(disableSmoothScrolling: Boolean) {
    (getChildAt(0) as? RecyclerView)?.let { pager ->
        repeat(pager.adapter?.itemCount ?: 0) { i ->
            pager.findViewHolderForAdapterPosition(i)?.let {
                if (it is RecyclerViewOwner) {
                    if (disableSmoothScrolling) {
                        it.getRecyclerView().scrollToPosition(0)
                    } else {
                        it.getRecyclerView().smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
}
