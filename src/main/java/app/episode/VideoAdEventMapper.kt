/*
 * Converts an ad-showing state into a view log entry for the videoAd screen, keyed by the state's
 * episode id; other input types fail the cast.
 */
package app.episode

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

internal object VideoAdEventMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val showAdState: ViewerState.ShowAdState = t as ViewerState.ShowAdState
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "videoAd",
            params = mapOf("episodeId" to showAdState.episodeId)
        )
    }
}
