/*
 * From a fixed post id and liked flag, builds a like state whose flag is inverted.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.LikePostState
import io.reactivex.rxjava3.functions.Function

class ToggleLikeMapper(
  private val postId: Long,
  private val liked : Boolean
) : Function<Unit, LikePostState> {
  override fun apply(t: Unit): LikePostState {
    // Example: a mapper built with liked = true yields liked = false on each call.
    return LikePostState(
      id = postId,
      liked = !liked
    )
  }
}
