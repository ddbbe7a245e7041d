/*
 * Closes the given sheet with dismissAllowingStateLoss when the user-block confirm dialog closes.
 */
package app.hilt

import com.afollestad.materialdialogs.MaterialDialog

class UserBlockDismiss(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialogFragment.dismissAllowingStateLoss()
    }
}
