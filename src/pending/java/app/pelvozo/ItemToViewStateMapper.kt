/*
 * Wraps a post dialog state in a UI event that asks to show the more bottom sheet.
 */
package app.pelvozo

import app.nav.DialogState.OwnableDialog.PostDialog
import app.nav.UiEvent
import iu.i_2

object ItemToViewStateMapper : i_2<PostDialog, UiEvent> {
  override fun apply(t: PostDialog): UiEvent {
    return UiEvent.ShowMoreBottomSheetDialog(
      dialog = t,
    )
  }
}
