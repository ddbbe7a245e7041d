package app.pelvozo

import app.pelvozo.ZenreRexState.DeleteResultState
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the given Long unchanged as the data of a DeleteResultState.
 */
object LongToPostIdMapper : Function<Long, ZenreRexState> {
  override fun apply(t: Long): ZenreRexState {
    return DeleteResultState(
      data = t,
    )
  }
}
