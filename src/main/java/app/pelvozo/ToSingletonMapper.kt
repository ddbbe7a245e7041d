/*
 * Discards any like-post state it receives and returns IdleState in its place.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.IdleState
import app.pelvozo.ZenreRexState.LikePostState
import io.reactivex.rxjava3.functions.Function

object ToSingletonMapper : Function<LikePostState, ZenreRexState> {
  override fun apply(t: LikePostState): ZenreRexState {
    return IdleState
  }
}
