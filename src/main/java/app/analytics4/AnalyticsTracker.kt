package app.analytics4

import app.analytics.events.AmplitudeEventEntity

interface AnalyticsTracker {
    /**
     * Records a sign-up with the user id plus member and official user properties.
     */
    fun trackSignUp(userId: String, isOfficial: Boolean)
    fun sendEvent(event: AmplitudeEventEntity)

    /**
     * Initialize tracker and send the "open_app" event, only once
     */
    fun initialize()
}
