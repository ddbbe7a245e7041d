package app.mapper

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ZenrerexEventMapper : Function<Route.Title, LogEntity> {
    /**
     * Click log in the zenrerex section of the title screen, keyed by titleId.
     */
    override fun apply(screen: Route.Title) = LogEntity(
        LogEntity.LogType.Click,
        screen = "title",
        feature = "title",
        section = "zenrerex",
        data = mapOf(
            "titleId" to screen.titleId,
        ),
    )
}
