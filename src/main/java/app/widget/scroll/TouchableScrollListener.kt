/*
 * Keeps a TouchableRecyclerView's edge state and on-screen controls in step with its scrolling. On
 * each scroll it records whether the list sits at its start, its end or neither along its layout
 * axis. In the middle of the list, and when not snapping, it hides the controls; once the touch is
 * up, it also hides the scrollbar.
 */
package app.widget.scroll

import androidx.recyclerview.widget.RecyclerView
import app.scroll2.ScrollEdge
import com.vellenor.widget.recycler.TouchableRecyclerView

class TouchableScrollListener(private val recyclerView: TouchableRecyclerView)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(scrolledView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.run {
            setScrollEdge(
                when {
                    isHorizontalLayout() -> when {
                        // START is tested first, so a list that cannot scroll either way reports
                        // START.
                        !canScrollHorizontally(-1) -> ScrollEdge.START
                        !canScrollHorizontally(1) -> ScrollEdge.END
                        else -> ScrollEdge.NONE
                    }
                    else -> when {
                        !canScrollVertically(-1) -> ScrollEdge.START
                        !canScrollVertically(1) -> ScrollEdge.END
                        else -> ScrollEdge.NONE
                    }
                }
            )

            // Only the vertical range is compared. When it differs from the stored value, it is
            // stored and the method returns without calling notifyVisibleRange.
            if (initialScrollRange != scrolledView.computeVerticalScrollRange()) {
                initialScrollRange = scrolledView.computeVerticalScrollRange()
                return
            } else if (!scrollEdge.isStartOrEnd() && !isSnapping) {
                setControlsVisible(false)

                if (touchPhase == TouchableRecyclerView.TouchPhase.UP) {
                    setScrollbarVisible(false)
                }
            }

            notifyVisibleRange()
        }
    }
}
