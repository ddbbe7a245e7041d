package app.scroll2

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a horizontal list whose pages are lists themselves: the inner lists share [pool], the
 * outer list snaps page by page and reports each page it settles on.
 */
object ScrollSync {
    fun attach(recyclerView: RecyclerView, pool: RecyclerView.RecycledViewPool, listener: ScrollPositionListener) {
        recyclerView.setRecycledViewPool(pool)
        recyclerView.attach(PagerSnapHelper(), object : PageSelectedCallback {
            override fun onPageSelected(position: Int) = listener.onPositionChanged(position)
        })
    }
}
