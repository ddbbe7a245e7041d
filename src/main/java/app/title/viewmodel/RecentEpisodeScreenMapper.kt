/*
 * Builds a click log for the recent-episode button, pairing the clicked episode id with the title
 * id from the current route.
 */
package app.title.viewmodel

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object RecentEpisodeScreenMapper :
    Function<Pair<TitleViewAction.FirstEpisodeFromTitleClicked, Route.Title2>, LogEntity> {
    override fun apply(pair: Pair<TitleViewAction.FirstEpisodeFromTitleClicked, Route.Title2>): LogEntity {
        // Unlike the episode-list mapper, this one reads the route, and its titleId supplies
        // currentTitleId.
        val (action, route) = pair

        val logData = mapOf(
            // 현재 title 정보
            "currentTitleId" to route.titleId,
            // episode 정보
            "episodeId" to action.episodeId,
        )
        // episode 터치시
        return LogEntity(
            LogEntity.LogType.Click,
            "title",
            "title",
            "recentEpisodeBtn",
            logData,
        )
    }
}
