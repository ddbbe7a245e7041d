/*
 * Builds the title screen's View log entry from a triple of the loaded title, the previous route
 * and the current route. The entry records the title's id and name and a prevScreen name.
 */
package app.mapper

import app.analytics.events.LogEntity
import app.nav.Route
import com.vellenor.data.local.entity.Title
import io.reactivex.rxjava3.functions.Function

internal object TitleScreenMapper : Function<Triple<Title, Route, Route>, LogEntity> {
    override fun apply(triple: Triple<Title, Route, Route>): LogEntity {
        val title = triple.first
        val previousRoute = triple.second
        val currentRoute = triple.third
        // For deep links, report the route before it as the previous screen.
        val previousRouteName = if (currentRoute is Route.DeepLink2) {
            previousRoute.routeName
        } else {
            currentRoute.routeName
        }
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "title",
            params = mapOf(
                "currentTitleId" to title.id,
                "titleName" to title.name,
                "prevScreen" to previousRouteName
            )
        )
    }
}
