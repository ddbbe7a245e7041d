/*
 * Builds a click LogEntity for the searchCreator section of the title screen, keyed by the route's
 * titleId.
 */
package app.mapper

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SearchCreatorEventMapper : Function<Route.Title, LogEntity> {
    override fun apply(screen: Route.Title) = LogEntity(
        LogEntity.LogType.Click,
        screen = "title",
        feature = "title",
        section = "searchCreator",
        data = mapOf(
            "titleId" to screen.titleId,
        ),
    )
}
