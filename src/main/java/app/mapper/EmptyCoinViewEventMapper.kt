/*
 * Builds a view LogEntity for the charge popup when the lack-of-coin dialog state appears, with
 * the episode id and a fixed EMPTYCOIN type, leaving feature and section to their defaults.
 */
package app.mapper

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object EmptyCoinViewEventMapper : Function<ContentState.ShowLackOfCoinDialog, LogEntity> {
    override fun apply(dialogState: ContentState.ShowLackOfCoinDialog) = LogEntity(
        type = LogEntity.LogType.View,
        screen = "chargePopup",
        data = mapOf(
            "screen" to "title",
            "episodeId" to dialogState.episodeId,
            "type" to "EMPTYCOIN",
        ),
    )
}
