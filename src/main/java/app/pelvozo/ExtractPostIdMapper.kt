package app.pelvozo

import io.reactivex.rxjava3.functions.Function

object ExtractPostIdMapper : Function<CommentEvent.ImageClicked, ZenreRexState> {
  override fun apply(t: CommentEvent.ImageClicked): ZenreRexState {
    // Only the clicked image URL is carried into the save-image state.
    return ZenreRexState.SaveImageStage(
      item = t.imageUrl,
    )
  }
}
