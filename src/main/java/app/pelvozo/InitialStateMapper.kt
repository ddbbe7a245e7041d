package app.pelvozo

import app.nav.DialogState
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an image-click event to a PostImageDialog.
 */
object InitialStateMapper : Function<CommentEvent.ImageClicked, DialogState.OwnableDialog.PostImageDialog> {
  override fun apply(t: CommentEvent.ImageClicked): DialogState.OwnableDialog.PostImageDialog {
    return DialogState.OwnableDialog.PostImageDialog(imageUrl = 0)
  }
}
