/*
 * Turns a rent-episode dialog state into a View log entry for the title screen's charge popup. It
 * matches the rent mapper except that its type value is RERENT.
 */
package app.mapper

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
internal object RerentPopupMapper : Function<ContentState.ShowRentEpisodeDialog, LogEntity> {
    override fun apply(item: ContentState.ShowRentEpisodeDialog): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "chargePopup",
            params = mapOf(
                "screen" to "title",
                "episodeId" to item.episodeId,
                "type" to "RERENT"
            )
        )
    }
}
