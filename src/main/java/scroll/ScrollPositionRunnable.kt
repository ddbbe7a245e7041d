package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Scrolls the episode's cut list to [position] (the bookmark) once the submitted list is laid out,
 * unless the fragment's view is gone by then.
 */
class ScrollPositionRunnable(
    private val position: Int,
    private val fragment: EpisodeFragment,
    private val view: RecyclerView
) : Runnable {
    override fun run() {
        if (fragment.view == null || position <= 0) return
        (view.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: view.scrollToPosition(position)
    }
}
