/*
 * Logs a watched rewarded video ad as a coin reward event. The payload carries only the episode id
 * from the watched-ad event.
 */
package app.episode

import app.analytics.events.LogEntity
import app.episode.EpisodeEvent.WatchedRewardAd
import io.reactivex.rxjava3.functions.Function

object VideoAdRewardEventMapper : Function<WatchedRewardAd, LogEntity> {
    override fun apply(it: WatchedRewardAd): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Event,
            category = "videoAd",
            action = "coin",
            label = "reward",
            payload = mapOf("episodeId" to it.episodeId)
        )
    }
}
