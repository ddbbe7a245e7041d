/*
 * Builds the report state from an author type paired with the dialog event. The content type comes
 * from the dialog's subtype, and the author type passes through unchanged.
 */
package app.comment.menu

import app.nav.AuthorType
import app.nav.ContentType
import app.nav.DialogState
import io.reactivex.rxjava3.functions.Function

class ReportStateMapper :
    Function<Pair<AuthorType, ActionItemEvent.InitializeDialog>, MenuState.ReportState> {
    override fun apply(p0: Pair<AuthorType, ActionItemEvent.InitializeDialog>): MenuState.ReportState {
        val reportType = p0.first
        val dialog = p0.second.dialog
        // Only three subtypes are mapped explicitly. Every other subtype, including PostImage and
        // CreatorMenu, falls back to EPISODE_COMMENT.
        val contentType = when (dialog) {
            is DialogState.OwnableDialog.Post -> ContentType.POST
            is DialogState.OwnableDialog.CutComment -> ContentType.CUT_COMMENT
            is DialogState.OwnableDialog.ZenreRexPostComment -> ContentType.POST_COMMENT
            else -> ContentType.EPISODE_COMMENT
        }
        return MenuState.ReportState(contentType, reportType)
    }
}
