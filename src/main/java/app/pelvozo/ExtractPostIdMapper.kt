/*
 * Turns an image click into a save-image state carrying the clicked image URL.
 */
package app.pelvozo

import io.reactivex.rxjava3.functions.Function as i_2

object ExtractPostIdMapper : i_2<CommentEvent.ImageClicked, ZenreRexState> {
  override fun apply(t: CommentEvent.ImageClicked): ZenreRexState {
    return ZenreRexState.SaveImageStage(
      imageUrl = t.imageUrl,
    )
  }
}
