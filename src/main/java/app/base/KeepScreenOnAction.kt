package app.base

import android.view.WindowManager
import com.vellenor.ui.activity.MainActivity

/**
 * Keeps the screen on while the activity's window is shown.
 */
object KeepScreenOnAction : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        // Does nothing when window is null; this action only adds the flag and never clears it.
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
