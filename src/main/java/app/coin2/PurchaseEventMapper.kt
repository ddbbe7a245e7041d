/*
 * Reports a clicked product as an AppsFlyer purchase event, using the product price as revenue and
 * fixing the currency to KRW.
 */
package app.coin2

import app.analytics.events.AppsFlyerEventEntity

object PurchaseEventMapper : io.reactivex.rxjava3.functions.Function<PurchaseEvent.ProductClickedEvent, AppsFlyerEventEntity> {
    override fun apply(t: PurchaseEvent.ProductClickedEvent): AppsFlyerEventEntity {
        return AppsFlyerEventEntity(
            "af_purchase",
            mapOf(
                "af_currency" to "KRW",
                "af_revenue" to t.productPrice,
            ),
        )
    }
}
