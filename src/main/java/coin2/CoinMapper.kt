/*
 * Wraps a numeric coin count in CoinState.Coin, converting it to Int.
 */
package coin2

import io.reactivex.rxjava3.functions.Function

internal object CoinMapper : Function<Any, CoinState.Coin> {
    override fun apply(t: Any): CoinState.Coin = CoinState.Coin(count = (t as Number).toInt())
}
