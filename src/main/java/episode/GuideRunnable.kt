package episode

import android.view.View
import androidx.core.view.isVisible
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Runs on the guide's first pre-draw: the guide stays for [delay] ms, then hides (at once when
 * there is no delay), unless the fragment's view is gone by then.
 */
class GuideRunnable(
    private val view: View,
    private val fragment: EpisodeFragment,
    private val delay: Long
) : Runnable {
    override fun run() {
        view.postDelayed({ if (fragment.view != null) view.isVisible = false }, delay)
    }
}
