/*
 * Builds the af_end_read_episode AppsFlyer event from an Episode, carrying its title name and
 * genres and the episode's id and name.
 */
package app.episode

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

object AppsFlyerEndReadMapper : Mapper {
    override fun apply(value: Any): Any {
        // A non-Episode input throws on this cast.
        value as Episode
        val params = mapOf(
                "af_content_name" to value.title.name,
                "af_content_genres" to value.title.genres,
                "af_episode_id" to value.id,
                "af_episode_name" to value.name
        )
        return AppsFlyerEventEntity("af_end_read_episode", params)
    }

}
