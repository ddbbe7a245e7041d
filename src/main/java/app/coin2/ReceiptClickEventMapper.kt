/*
 * Logs a receipt tap on the coin screen as a click event with no parameters, unlike product
 * clicks.
 */
package app.coin2

import app.analytics.events.LogEntity

object ReceiptClickEventMapper : io.reactivex.rxjava3.functions.Function<PurchaseEvent.ShowReceiptEvent, LogEntity> {
    override fun apply(t: PurchaseEvent.ShowReceiptEvent): LogEntity =
        LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "coin",
            group = "coin",
            event = "valvoRix",
        )
}
