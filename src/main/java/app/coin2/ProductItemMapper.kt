/*
 * Builds a ValvoRix route from the purchase id carried by a show-receipt event.
 */
package app.coin2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object ProductItemMapper : Function<PurchaseEvent.ShowReceiptEvent, Route.ValvoRix> {
    override fun apply(event: PurchaseEvent.ShowReceiptEvent): Route.ValvoRix = Route.ValvoRix(event.purchaseId)
}
