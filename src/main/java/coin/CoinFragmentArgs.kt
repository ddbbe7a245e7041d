/*
 * Navigation arguments for the coin screen, holding one coinList string that callers may omit.
 */
package coin

data class CoinFragmentArgs(
    val coinList: String = "",
)
