package app.comment.viewmodel

import app.nav.DialogState
import app.nav.UiEvent

/**
 * Wraps a dialog state in the event that shows the more-options bottom sheet.
 */
object WrapInDisplayItem :
    io.reactivex.rxjava3.functions.Function<DialogState.OwnableDialog, UiEvent.ShowMoreBottomSheetDialog> {
    override fun apply(t: DialogState.OwnableDialog) =
        UiEvent.ShowMoreBottomSheetDialog(t)
}
