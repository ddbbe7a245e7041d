/*
 * Maps an image click to a post image dialog state that holds the clicked image URL.
 */
package app.pelvozo

import app.nav.DialogState
import iu.i_2

object InitialStateMapper : i_2<CommentEvent.ImageClicked, DialogState.OwnableDialog.PostImageDialog> {
  override fun apply(t: CommentEvent.ImageClicked): DialogState.OwnableDialog.PostImageDialog {
    return DialogState.OwnableDialog.PostImageDialog(imageUrl = t.imageUrl)
  }
}
