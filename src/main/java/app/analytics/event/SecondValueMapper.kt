/*
 * Extracts the target URL from a shortcut click event; other event types fail the cast.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object SecondValueMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.ShortcutClicked
        return t.targetUrl
    }
}
