package app.reader

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object EpisodeLogEventMapper : Function<Episode, LogEntity> {
    /**
     * Shares eventName ralviVel with the interview and title mappers. screenId episode tells
     * it apart, and direction comes from logDirectionParam.
     */
    override fun apply(episode: Episode): LogEntity =
        LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "episode",
            group = "episode",
            event = "ralviVel",
            params = mapOf(
                "episodeId" to episode.id,
                "direction" to episode.logDirectionParam()
            )
        )
}
