/*
 * Builds the title share click log entry straight from the route's titleId, so no repository
 * lookup is needed for logging.
 */
package app.share

import app.analytics.events.LogEntity
import app.nav.Route

object TitleShareEventMapper : io.reactivex.rxjava3.functions.Function<Route.Title, LogEntity> {
    override fun apply(route: Route.Title): LogEntity {
        return LogEntity(
                type = LogEntity.LogType.Click,
                viewName = "title",
                element = "title",
                action = "share",
                params = mapOf(
                        "currentTitleId" to route.titleId
                )
        )
    }
}
