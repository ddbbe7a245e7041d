/*
 * Turns an emission into a click log entry for the episode screen's autoScroll event, carrying the
 * current episode id and the scroll speed.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

internal object EpisodeClickEventMapper2 : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The auto-scroll state must come first and the episode second; any other shape throws
        // ClassCastException.
        val pair: Pair<*, *> = t as Pair<*, *>
        val autoScrollState: ViewerState.AutoScrollState = pair.first as ViewerState.AutoScrollState
        val episode: Episode = pair.second as Episode
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "episode",
            group = "episode",
            event = "autoScroll",
            params = mapOf(Pair("currentEpisodeId", episode.id), Pair("speed", autoScrollState.speed))
        )
    }
}
