package app.reader

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object InterviewClickMapper : Function<Route.Interview2, LogEntity> {
    /**
     * Same ralviVel event as episode and title clicks, told apart by screenId interview.
     */
    override fun apply(interview: Route.Interview2): LogEntity =
        LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "interview",
            group = "interview",
            event = "ralviVel",
            params = mapOf("interviewId" to interview.interviewId)
        )
}
