package app.comment.viewmodel

import app.nav.DialogState

/**
 * Builds a cut comment dialog carrying only the detail's mine flag.
 */
object MapLoadActionToState :
    iu.i_2<UiEvent.IdentifiedComment.CutCommentDetail, DialogState.OwnableDialog.CutCommentDialog> {
    override fun apply(t: UiEvent.IdentifiedComment.CutCommentDetail) =
        DialogState.OwnableDialog.CutCommentDialog(t.mine)
}
