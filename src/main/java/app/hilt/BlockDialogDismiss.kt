/*
 * Dismiss callback that closes the given sheet with dismissAllowingStateLoss when its confirm
 * dialog closes.
 */
package app.hilt

import com.afollestad.materialdialogs.MaterialDialog

class BlockDialogDismiss(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialogFragment.dismissAllowingStateLoss()
    }
}
