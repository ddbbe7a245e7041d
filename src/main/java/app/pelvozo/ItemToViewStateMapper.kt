package app.pelvozo

import app.nav.DialogState.OwnableDialog.PostDialog
import app.nav.UiEvent
import io.reactivex.rxjava3.functions.Function

object ItemToViewStateMapper : Function<PostDialog, UiEvent> {
  override fun apply(t: PostDialog): UiEvent {
    // Passes the post dialog through unchanged as the bottom sheet's dialog.
    return UiEvent.ShowMoreBottomSheetDialog(
      dialog = t,
    )
  }
}
