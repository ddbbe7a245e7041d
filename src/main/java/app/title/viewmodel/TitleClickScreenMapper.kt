/*
 * Builds a click log for an episode tapped in the list, taking the title id, title name and
 * episode id from the action alone.
 */
package app.title.viewmodel

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object TitleClickScreenMapper : Function<TitleViewAction.EpisodeClicked, LogEntity> {
    override fun apply(action: TitleViewAction.EpisodeClicked): LogEntity {
        val currentTitle = action.title
        val episode = action.episode
        // No route is needed here, so the action is used directly and not paired with
        // Route.Title2.
        val logData = mapOf(
            // 현재 title 정보
            "currentTitleId" to currentTitle.id,
            "titleName" to currentTitle.name,
            // episode 정보
            "episodeId" to episode.id,
        )
        // episode 터치시
        return LogEntity(
            LogEntity.LogType.Click,
            "title",
            "title",
            "episode",
            logData,
        )
    }
}
