/*
 * Logs which list tab was selected as a viewList event for the coin screen, translating the tab
 * type into an upper-case listType parameter.
 */
package app.coin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function

internal object ViewListEventMapper : Function<PurchaseEvent.TabSelectedEvent, LogEntity> {
    override fun apply(event: PurchaseEvent.TabSelectedEvent): LogEntity {
        // Product, Purchase and Campaign get their own labels, and any other tab type falls into
        // the else branch and is reported as USAGE.
        val listType = when (event.tabType) {
            TabType.Product -> "PRODUCT"
            TabType.Purchase -> "PURCHASE"
            TabType.Campaign -> "CAMPAIGN"
            else -> "USAGE"
        }
        return LogEntity(
            LogType.Event,
            screenName = "coin",
            group = "coin",
            event = "viewList",
            params = mapOf("listType" to listType),
        )
    }
}
