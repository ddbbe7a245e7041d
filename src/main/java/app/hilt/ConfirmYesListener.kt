/*
 * Positive-button handler that answers Close through the sheet's dispatchParams; Close alone does
 * not close the sheet.
 */
package app.hilt

import app.nav.NavigationEvent.Close
import com.afollestad.materialdialogs.MaterialDialog

class ConfirmYesListener(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(p1: MaterialDialog) {
        dialogFragment.dispatchParams(Close)
    }
}
