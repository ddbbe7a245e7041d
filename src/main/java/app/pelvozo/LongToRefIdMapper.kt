/*
 * Wraps the given Long unchanged as the id of a ShareState.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.ShareState
import io.reactivex.rxjava3.functions.Function as i_2

object LongToRefIdMapper : i_2<Long, ZenreRexState> {
  override fun apply(t: Long): ZenreRexState {
    return ShareState(
      id = t,
    )
  }
}
