/*
 * Reacts to home-list scrolling for a MainFragment. When scrolling stops, it calls
 * updateVideoPlayback(false). While the list scrolls down it shows the badge, and it hides the
 * badge once the list is back at the top.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.main.MainFragment
import kotlin.jvm.internal.Ref

class MainScrollListener(private val scrollState: Ref.BooleanRef, private val fragment: MainFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updateVideoPlayback(false)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The first scroll callback only marks the list as initialized
        if (!scrollState.element) {
            scrollState.element = true
        } else {
            // Scrolling up keeps the badge visible until canScrollVertically(-1) is false, which
            // means the top has been reached.
            if (dy > 0) {
                fragment.binding.badgeView.alpha = 1f
            } else if (!recyclerView.canScrollVertically(-1)) {
                fragment.binding.badgeView.alpha = 0f
            }
        }
    }
}
