package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

private val EpisodeClickEventMapper = Function<Episode, LogEntity> {
    // Logs a click from the episode screen toward zenrerex, keyed by title and episode id.
    LogEntity(
        type = LogEntity.LogType.Click,
        screenName = "episode",
        group = "episode",
        event = "zenrerex",
        params = listOf(
            "titleId" to it.title.id,
            "currentEpisodeId" to it.id
        ).toMap()
    )
}
