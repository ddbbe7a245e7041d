/*
 * Builds the title screen's ralviVel click log, sending the route's titleId as currentTitleId.
 * ReaderViewModel emits it when a Reset pairs with a Title2 route.
 */
package app.reader

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TitleClickMapper : Function<Route.Title2, LogEntity> {
    override fun apply(title: Route.Title2): LogEntity =
        LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "title",
            group = "title",
            event = "ralviVel",
            params = mapOf("currentTitleId" to title.titleId)
        )
}
