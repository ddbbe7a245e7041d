package app.comment.viewmodel

import app.nav.DialogState
import app.nav.UiEvent

/**
 * Wraps any ownable dialog into a show-more bottom sheet event.
 */
object WrapInDisplayItem :
    iu.i_2<DialogState.OwnableDialog, UiEvent.ShowMoreBottomSheetDialog> {
    override fun apply(t: DialogState.OwnableDialog) =
        UiEvent.ShowMoreBottomSheetDialog(t)
}
