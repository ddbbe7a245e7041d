/*
 * Actions the coin screen sends: ScreenShown and Refresh, neither carrying data.
 */
package coin2

sealed class CoinIntent {
    object ScreenShown : CoinIntent()
    object Refresh : CoinIntent()
}
