package app.base

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener

/**
 * [View.OnLayoutChangeListener] that, after the next layout pass, waits for the parent's next
 * pre-draw and then starts the fragment's postponed enter transition.
 */
internal class PostponedTransitionListener(
    private val fragment: BaseFragment2<*, *>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the transition is scheduled only once, however many later layout passes
        // follow.
        view.removeOnLayoutChangeListener(this)
        (view.parent as ViewGroup).apply {
            // Waiting for the parent's pre-draw starts the transition after the new layout is
            // measured but before it is drawn. The cast throws if the parent is null or not a
            // ViewGroup.
            OneShotPreDrawListener.add(this, StartPostponedTransitionRunnable(this, fragment))
        }
    }
}
