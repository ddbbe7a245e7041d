package app.base

import androidx.core.view.OneShotPreDrawListener
import app.activity.InsetsListener
import com.vellenor.ui.activity.MainActivity

/**
 * When enabled on the activity, runs [InsetsListener] before the decor view's next draw.
 */
object DecorViewInsetsAction : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        // Without insetsEnabled nothing is registered, so InsetsListener never runs.
        if (activity.insetsEnabled) {
            val decorView = activity.window.decorView
            // One-shot, so the listener runs once before the next draw and then removes itself.
            OneShotPreDrawListener.add(decorView, InsetsListener(decorView, activity))
        }
    }
}
