/*
 * Closes the given sheet with dismissAllowingStateLoss whenever the confirm dialog it is attached
 * to closes.
 */
package app.hilt

import com.afollestad.materialdialogs.MaterialDialog

class ConfirmDismissListener(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(p1: MaterialDialog) {
        dialogFragment.dismissAllowingStateLoss()
    }
}
