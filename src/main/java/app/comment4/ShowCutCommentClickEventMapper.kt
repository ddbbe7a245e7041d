/*
 * Builds a click log entry from a (show flag, episode route) pair, recording the episode id and
 * whether cut comments are shown.
 */
package app.comment4

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

object ShowCutCommentClickEventMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        // The Boolean must come first and the route second, or the casts throw.
        val pair = it as Pair<*, *>
        val show = pair.first as Boolean
        val route = pair.second as Route.Episode2
        return LogEntity(
            logType = LogEntity.LogType.Click,
            screen = "episode",
            component = "episode",
            action = "showCutComment",
            params = mapOf(
                "currentEpisodeId" to route.episodeId,
                "showCutComment" to show,
            ),
        )
    }
}
