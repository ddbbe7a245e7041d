/*
 * Wraps a plain coin count in the state object the screen observes.
 */
package app.coin2

import app.coin2.PurchaseState.CoinState

object CoinCountWrapper : io.reactivex.rxjava3.functions.Function<Int, CoinState> {
    override fun apply(t: Int): CoinState = CoinState(t)
}
