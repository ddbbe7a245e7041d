package app.pelvozo

import app.pelvozo.ZenreRexState.DeleteResultState
import iu.i_2

/**
 * Wraps the given Long unchanged as the data of a DeleteResultState.
 */
object LongToPostIdMapper : i_2<Long, ZenreRexState> {
  override fun apply(t: Long): ZenreRexState {
    return DeleteResultState(
      data = t,
    )
  }
}
