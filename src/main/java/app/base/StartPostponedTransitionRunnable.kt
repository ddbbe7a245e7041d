package app.base

import android.view.View

/**
 * [Runnable] which starts the fragment's postponed enter transition.
 */
internal class StartPostponedTransitionRunnable(
    private val view: View,
    private val fragment: BaseFragment2<*, *>
) : Runnable {

    override fun run() {
        // Called from a one-shot pre-draw callback, so the transition starts just before the next
        // draw.
        fragment.startPostponedEnterTransition()
    }
}
