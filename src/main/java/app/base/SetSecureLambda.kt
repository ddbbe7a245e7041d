/*
 * Adds FLAG_SECURE to the MainActivity window when one exists.
 */
package app.base

import android.view.WindowManager
import com.vellenor.ui.activity.MainActivity

object SetSecureLambda : (MainActivity) -> Unit {
    override operator fun invoke(activity: MainActivity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
