/*
 * Closes the given sheet with dismissAllowingStateLoss whenever the report-reason dialog closes,
 * whether or not a reason was sent.
 */
package app.hilt

import com.afollestad.materialdialogs.MaterialDialog

class ReportDismissListener(private val dialogFragment: MoreActionDialogFragment) : Function1<MaterialDialog, Unit> {
        override fun invoke(p1: MaterialDialog) {
            dialogFragment.dismissAllowingStateLoss()
        }
}
