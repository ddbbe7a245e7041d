/*
 * Logs a charge-popup view tagged RERENT for the dialog's episode id. Its category, screen and
 * keys are the same as the RENT log's, so only the type value tells the two apart.
 */
package app.episode

import app.analytics.events.LogEntity
import app.episode.ViewerState.ShowRentEpisodeDialog
import io.reactivex.rxjava3.functions.Function

object RerentChargePopupEventMapper : Function<ShowRentEpisodeDialog, LogEntity> {
    override fun apply(it: ShowRentEpisodeDialog): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            category = "chargePopup",
            payload = mapOf(
                "screen" to "episode",
                "episodeId" to it.episodeId,
                "type" to "RERENT"
            )
        )
    }
}
