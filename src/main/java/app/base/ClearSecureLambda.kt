/*
 * Removes FLAG_SECURE from the MainActivity window, if a window is present.
 */
package app.base

import android.view.WindowManager
import com.vellenor.ui.activity.MainActivity

object ClearSecureLambda : (MainActivity) -> Unit {
    override operator fun invoke(activity: MainActivity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
