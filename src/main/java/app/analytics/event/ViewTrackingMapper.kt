/*
 * Turns the activity's OnCreate event into a View log for the main page; other event types fail
 * the cast.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import app.nav.ActivityEvent
import io.reactivex.rxjava3.functions.Function
object ViewTrackingMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as ActivityEvent.OnCreate
        return LogEntity(
            type = LogEntity.LogType.View,
            page = "main"
        )
    }
}
