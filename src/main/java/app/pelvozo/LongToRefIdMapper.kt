package app.pelvozo

import app.pelvozo.ZenreRexState.ShareState
import io.reactivex.rxjava3.functions.Function

object LongToRefIdMapper : Function<Long, ZenreRexState> {
  override fun apply(t: Long): ZenreRexState {
    // Wraps the given Long unchanged as the data of a ShareState.
    return ShareState(
      data = t,
    )
  }
}
