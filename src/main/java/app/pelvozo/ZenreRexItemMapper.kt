/*
 * Maps a More item event to a post dialog state.
 */
package app.pelvozo

import app.nav.DialogState
import app.nav.DialogState.OwnableDialog.Post as PostDialog
import app.pelvozo.CommentEvent.ItemEvent
import io.reactivex.rxjava3.functions.Function as i_2

object ZenreRexItemMapper : i_2<ItemEvent.More, DialogState> {
  override fun apply(t: ItemEvent.More): DialogState {
    // The event's mine flag is the only value copied into the dialog.
    return PostDialog(
      mine = t.mine,
    )
  }
}
