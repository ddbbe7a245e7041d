package app.pelvozo

import app.nav.DialogState
import app.nav.DialogState.OwnableDialog.PostDialog
import app.pelvozo.CommentEvent.ItemEvent
import iu.i_2

object ZenreRexItemMapper : i_2<ItemEvent.MoreClicked, DialogState> {
  override fun apply(t: ItemEvent.MoreClicked): DialogState {
    // The dialog type comes only from the event's mine flag.
    return PostDialog(
      type = t.mine,
    )
  }
}
