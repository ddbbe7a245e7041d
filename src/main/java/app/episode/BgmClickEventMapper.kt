/*
 * Turns a pair of background-music state and the current episode into a click log for the BGM
 * control.
 */
package app.episode

import app.analytics.events.LogEntity
import app.episode.ViewerState.BgmState
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object BgmClickEventMapper : Function<Pair<BgmState, Episode>, LogEntity> {
    override fun apply(it: Pair<BgmState, Episode>): LogEntity {
        // The payload takes the episode id from the pair's second element and the playing flag
        // from its first, as given.
        return LogEntity(
            type = LogEntity.LogType.Click,
            category = "episode",
            action = "episode",
            label = "bgm",
            payload = mapOf(
                "currentEpisodeId" to it.second.id,
                "playBgm" to it.first.isPlaying
            )
        )
    }
}
