package app.pelvozo

import iu.i_2

object ExtractPostIdMapper : i_2<CommentEvent.ImageClicked, ZenreRexState> {
  override fun apply(t: CommentEvent.ImageClicked): ZenreRexState {
    // Only the clicked image URL is carried into the save-image state.
    return ZenreRexState.SaveImageStage(
      item = t.imageUrl,
    )
  }
}
