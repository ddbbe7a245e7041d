package app.scroll2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Told the adapter position of the page a snapping list settles on.
 */
interface PageSelectedCallback {
    fun onPageSelected(position: Int)
}

/**
 * Told the adapter position a snapping list settles on.
 */
interface ScrollPositionListener {
    fun onPositionChanged(position: Int)
}

/**
 * Snaps this list with [snapHelper] and reports each page it settles on to [callback], once per
 * change of page.
 */
fun RecyclerView.attach(snapHelper: SnapHelper, callback: PageSelectedCallback) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var lastPosition = RecyclerView.NO_POSITION

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView = snapHelper.findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(snapView)
            if (position != lastPosition) {
                lastPosition = position
                callback.onPageSelected(position)
            }
        }
    })
}
