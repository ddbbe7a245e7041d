/*
 * Builds the af_start_read_episode AppsFlyer event from an episode.
 */
package app.episode

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The String argument is ignored; the title name, genres, episode id and episode name all come
 * from the episode.
 */
private val ReadEpisodeEventMapper = BiFunction<String, Episode, AppsFlyerEventEntity> { _, it ->
    AppsFlyerEventEntity(
        eventName = "af_start_read_episode",
        params = mapOf(
            "af_content_name" to it.title.name,
            "af_content_genres" to it.title.genres,
            "af_episode_id" to it.id,
            "af_episode_name" to it.name
        )
    )
}
