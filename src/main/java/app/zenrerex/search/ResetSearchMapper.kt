/*
 * Reduces every CloseAction to Unit, so observers get a bare signal.
 */
package app.zenrerex.search

import io.reactivex.rxjava3.functions.Function

object ResetSearchMapper : Function<SearchAction.CloseAction, Unit> {

    override fun apply(it: SearchAction.CloseAction): Unit =
        Unit
}
