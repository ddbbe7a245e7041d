package app.pelvozo

import app.pelvozo.ZenreRexState.DeleteResultState
import io.reactivex.rxjava3.functions.Function as i_2

/**
 * Wraps the given Long unchanged as the id of a DeleteResultState.
 */
object LongToPostIdMapper : i_2<Long, ZenreRexState> {
  override fun apply(t: Long): ZenreRexState {
    return DeleteResultState(
      id = t,
    )
  }
}
