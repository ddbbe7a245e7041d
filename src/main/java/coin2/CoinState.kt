/*
 * Coin screen states: a known coin count, or the signed-out marker.
 */
package coin2

sealed class CoinState  {
    data class Coin(val count: Int) : CoinState()
    object SignOut : CoinState()
}
