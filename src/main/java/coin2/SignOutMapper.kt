/*
 * Replaces any emission with the single SignOut state object.
 */
package coin2

import io.reactivex.rxjava3.functions.Function

internal object SignOutMapper : Function<Any, CoinState.SignOut> {
    override fun apply(t: Any): CoinState.SignOut = coin2.CoinState.SignOut
}
