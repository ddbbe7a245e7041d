/*
 * Clears the keep-screen-on flag on the MainActivity window, if the window exists.
 */
package app.base

import android.view.WindowManager
import com.vellenor.ui.activity.MainActivity

object ClearKeepScreenOnLambda : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
