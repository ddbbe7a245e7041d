/*
 * Turns an episode click, paired with the current title route, into an Amplitude event for the
 * title home screen.
 */
package app.title.viewmodel

import app.analytics.events.AmplitudeEventEntity
import app.nav.Route
import com.vellenor.data.local.entity.Creator
import io.reactivex.rxjava3.functions.Function

object EpisodeListScreenMapper : Function<Pair<TitleViewAction.EpisodeClicked, Route.Title2>, AmplitudeEventEntity> {
    override fun apply(pair: Pair<TitleViewAction.EpisodeClicked, Route.Title2>): AmplitudeEventEntity {
        // The route half of the pair is ignored, so every property comes from the action's title
        // and episode.
        val (action, _) = pair
        val title = action.title
        // A title with no creators falls back to Creator.none(), so creator_id and creator_name
        // are still filled.
        val creator = title.creators.firstOrNull() ?: Creator.none()
        val episode = action.episode

        val properties = mapOf(
            "section" to "episode_list",
            "title_id" to title.id,
            "title_name" to title.name,
            "title_status" to title.status.name,
            "title_genres" to title.genres,
            "title_scroll_direction" to title.scrollDirection,
            "creator_id" to creator.id,
            "creator_name" to creator.name,
            "episode_id" to episode.id,
            "episode_name" to episode.name,
            "episode_scroll_direction" to episode.scrollDirection,
        )

        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.TitleHome,
            "click_episode_on_title_home_screen",
            properties,
        )
    }
}
