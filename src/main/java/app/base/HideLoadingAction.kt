package app.base

import com.vellenor.ui.activity.MainActivity
import app.session.SessionEvent

/**
 * Hides the loading dialog that [ShowLoadingAction] showed on the activity.
 */
object HideLoadingAction : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        activity.showDialog(SessionEvent.ShowLoadingDialog(false))
    }
}
