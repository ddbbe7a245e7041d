/*
 * Converts a web-page click event into a web page route, pairing the event's url with a title
 * string resolved through the view model's resources provider.
 */
package app.coin2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class DetailItemMapper(private val viewModel: CoinPurchaseViewModel) : Function<PurchaseEvent.OpenWebPageClickedEvent, Route.WebBase.WebPage> {
    override fun apply(event: PurchaseEvent.OpenWebPageClickedEvent): Route.WebBase.WebPage {
        val url = event.url
        return Route.WebBase.WebPage(url.url, viewModel.resourcesProvider.getString(url.titleResId))
    }
}
