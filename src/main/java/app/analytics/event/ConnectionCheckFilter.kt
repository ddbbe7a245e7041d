/*
 * Lets an analytics event through only while the host's network detector reports a connection.
 */
package app.analytics.event

import app.analytics.event.HomeViewModel2 as MainHost

import io.reactivex.rxjava3.functions.Predicate

class ConnectionCheckFilter(private val main: MainHost) : Predicate<AnalyticsEvent> {
    override fun test(event: AnalyticsEvent): Boolean {
        return main.networkConnectDetector.isConnected
    }
}
