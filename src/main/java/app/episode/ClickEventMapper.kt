/*
 * Turns a binge click into a click log whose fields come from the triple's episode and binge
 * state.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object ClickEventMapper : Function<Triple<*, Episode, ViewerState.Binge>, LogEntity> {
    override fun apply(triple: Triple<*, Episode, ViewerState.Binge>): LogEntity {
        // The first element is ignored, so the log depends only on the episode and the binge
        // values.
        val (_, nextEpisode, binge) = triple
        return LogEntity(
            LogEntity.LogType.Click,
            "episode",
            "episode",
            "binge",
            mutableMapOf(
                "currentEpisodeId" to nextEpisode.id,
                "binge" to binge.binged,
                "direction" to nextEpisode.logDirectionParam(),
            ),
        )
    }
}
