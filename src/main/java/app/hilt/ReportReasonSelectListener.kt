/*
 * Receives the reason picked in a single-choice list and sends Report with that reason's text,
 * plus the content and author types captured at construction, through dispatchParams.
 */
package app.hilt

import app.nav.NavigationEvent.Report
import app.nav.AuthorType
import app.nav.ContentType
import com.afollestad.materialdialogs.MaterialDialog

class ReportReasonSelectListener(private val dialogFragment: MoreActionDialogFragment,
    private val content: ContentType,
    private val reportState: AuthorType
    ) : Function3<MaterialDialog, Int, CharSequence, Unit> {
        override fun invoke(p1: MaterialDialog, p2: Int, p3: CharSequence) {
            dialogFragment.dispatchParams(Report(p3.toString(), content, reportState))
        }
}
