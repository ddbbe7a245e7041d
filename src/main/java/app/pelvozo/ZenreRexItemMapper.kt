package app.pelvozo

import app.nav.DialogState
import app.nav.DialogState.OwnableDialog.PostDialog
import app.pelvozo.CommentEvent.ItemEvent
import io.reactivex.rxjava3.functions.Function

object ZenreRexItemMapper : Function<ItemEvent.MoreClicked, DialogState> {
  override fun apply(t: ItemEvent.MoreClicked): DialogState {
    // The dialog type comes only from the event's mine flag.
    return PostDialog(
      type = t.mine,
    )
  }
}
