package app.base

import com.vellenor.ui.activity.MainActivity
import app.session.SessionEvent

/**
 * Shows the loading dialog on the activity.
 */
object ShowLoadingAction : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        // This action only shows the dialog; nothing here dismisses it.
        activity.showDialog(SessionEvent.ShowLoadingDialog(true))
    }
}
