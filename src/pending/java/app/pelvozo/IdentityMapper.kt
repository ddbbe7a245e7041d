package app.pelvozo

import app.pelvozo.ZenreRexState.LikePostState
import iu.i_2

object IdentityMapper : i_2<ZenreRexState.LikePostState, ZenreRexState.LikePostState> {
  override fun apply(t: LikePostState): LikePostState {
    // Returns the same instance, so no new like state is built.
    return t
  }
}
