/*
 * Builds a coin screen click log entry for each product tap, with the product id as its only
 * parameter.
 */
package app.coin2

import app.analytics.events.LogEntity

object ProductClickEventMapper : io.reactivex.rxjava3.functions.Function<PurchaseEvent.ProductClickedEvent, LogEntity> {
    override fun apply(t: PurchaseEvent.ProductClickedEvent): LogEntity =
        LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "coin",
            group = "coin",
            event = "clickProduct",
            params =
                mapOf(
                    "productId" to t.productId,
                ),
        )
}
