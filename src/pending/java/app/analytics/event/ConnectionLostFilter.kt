package app.analytics.event

import io.reactivex.functions.Predicate

class ConnectionLostFilter(private val main: MainHost) : Predicate<AnalyticsEvent> {
    override fun test(event: AnalyticsEvent): Boolean {
        // Passes events only while offline; the event content is never inspected.
        return !main.networkConnectDetector.isConnected
    }
}
