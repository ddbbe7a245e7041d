package app.pelvozo

import app.pelvozo.ZenreRexState.ShareState
import iu.i_2

object LongToRefIdMapper : i_2<Long, ZenreRexState> {
  override fun apply(t: Long): ZenreRexState {
    // Wraps the given Long unchanged as the data of a ShareState.
    return ShareState(
      data = t,
    )
  }
}
