/*
 * Maps a Coin route's path to the tab to open. The three history paths select their own tabs, and
 * any other path opens the product tab.
 */
package app.coin2

import app.coin2.PurchaseState.InitializeTabState
import app.nav.Route

object PathToTabMapper : io.reactivex.rxjava3.functions.Function<Route.Coin, InitializeTabState> {
    override fun apply(t: Route.Coin): InitializeTabState =
        InitializeTabState(
            when (t.path) {
                "purchase-history" -> TabType.Purchase
                "usage-history" -> TabType.Usage
                "campaign-history" -> TabType.Campaign
                else -> TabType.Product
            },
        )
}
