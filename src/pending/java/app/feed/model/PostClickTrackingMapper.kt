package app.feed.model

import app.analytics.events.LogEntity
import app.nav.Route

/**
 * Builds a count-click log entry from a type string and a route. The screen is myPage on the
 * MyPage tab and userZenrerex on any other route.
 */
object PostClickTrackingMapper : iu.i_2<Pair<String, Route>, LogEntity> {

    override fun apply(t: Pair<String, Route>): LogEntity = LogEntity(
        type = LogEntity.LogType.Click,
        screenName = if (t.second is Route.HomeTab.MyPage) "myPage" else "userZenrerex",
        trackingName = "dashboard",
        eventName = "countClick",
        payload = mapOf("type" to t.first)
    )
}
