/*
 * Builds the interview share click log entry straight from the route's interviewId, so, unlike
 * episodes, no repository lookup is needed.
 */
package app.share

import app.analytics.events.LogEntity
import app.nav.Route

object InterviewShareEventMapper : io.reactivex.rxjava3.functions.Function<Route.Interview, LogEntity> {
    override fun apply(route: Route.Interview): LogEntity {
        return LogEntity(
                type = LogEntity.LogType.Click,
                viewName = "interview",
                element = "interview",
                action = "share",
                params = mapOf(
                        "currentInterviewId" to route.interviewId
                )
        )
    }
}
