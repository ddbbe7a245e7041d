/*
 * Builds a click LogEntity for the tag section of the title screen from a selected genre paired
 * with the current title route, logging the genre as tagName and the title id as currentTitleId.
 */
package app.mapper

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TagClickEventMapper : Function<Pair<ScreenAction.GenreSelected, Route.Title>, LogEntity> {
    override fun apply(pair: Pair<ScreenAction.GenreSelected, Route.Title>): LogEntity {
        val (tagSelected, screen) = pair
        return LogEntity(
            LogEntity.LogType.Click,
            screen = "title",
            feature = "title",
            section = "tag",
            data = mapOf(
                "currentTitleId" to screen.titleId,
                "tagName" to tagSelected.genre,
            ),
        )
    }
}
