/*
 * Wraps a post image dialog state in the UI event that shows the more bottom sheet.
 */
package app.pelvozo

import app.nav.DialogState
import app.nav.UiEvent
import iu.i_2

object ToViewStateMapper : i_2<DialogState.OwnableDialog.PostImageDialog, UiEvent> {
  override fun apply(t: DialogState.OwnableDialog.PostImageDialog): UiEvent {
    return UiEvent.ShowMoreBottomSheetDialog(
      dialog = t,
    )
  }
}
