/*
 * Positive-button handler for a confirm dialog that sends Back through the given sheet's
 * dispatchParams.
 */
package app.hilt

import app.nav.NavigationEvent.Back
import com.afollestad.materialdialogs.MaterialDialog

class BlockConfirmAction(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialogFragment.dispatchParams(Back)
    }
}
