package app.coin2

import coin.CoinViewState.InitializeTabState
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
