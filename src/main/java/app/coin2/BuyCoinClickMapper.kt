/*
 * Turns a no-argument purchase event into a click log entry for the coin screen, tagged with the
 * coin group and the buyCoin event.
 */
package app.coin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function

internal object BuyCoinClickMapper : Function<PurchaseEvent.NoArgEvent, LogEntity> {
    override fun apply(event: PurchaseEvent.NoArgEvent): LogEntity = LogEntity(
        LogType.Click,
        screenName = "coin",
        group = "coin",
        event = "buyCoin",
    )
}
