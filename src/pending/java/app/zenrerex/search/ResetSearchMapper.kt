package app.zenrerex.search

import iu.i_2

/**
 * The close action's contents are dropped, so only the fact of closing is passed on.
 */
object ResetSearchMapper : i_2<SearchAction.CloseAction, Unit> {

    override fun apply(it: SearchAction.CloseAction): Unit =
        Unit
}
