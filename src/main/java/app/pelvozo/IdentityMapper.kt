/*
 * Returns the given like-post state unchanged, as an RxJava Function for a map step.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.LikePostState
import io.reactivex.rxjava3.functions.Function

object IdentityMapper : Function<ZenreRexState.LikePostState, ZenreRexState.LikePostState> {
  override fun apply(t: LikePostState): LikePostState {
    return t
  }
}
