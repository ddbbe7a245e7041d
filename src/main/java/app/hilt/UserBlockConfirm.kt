/*
 * Positive-button handler that sends Up through the sheet's dispatchParams, which leaves the sheet
 * open.
 */
package app.hilt

import app.nav.NavigationEvent.Up
import com.afollestad.materialdialogs.MaterialDialog

class UserBlockConfirm(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialogFragment.dispatchParams(Up)
    }
}
