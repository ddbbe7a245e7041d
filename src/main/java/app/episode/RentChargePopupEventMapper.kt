/*
 * Builds a charge-popup view log tagged RENT for the dialog's episode. It shares its category,
 * screen and keys with the RERENT and EMPTYCOIN logs and differs only in the type value.
 */
package app.episode

import app.analytics.events.LogEntity
import app.episode.ViewerState.ShowRentEpisodeDialog
import io.reactivex.rxjava3.functions.Function

object RentChargePopupEventMapper : Function<ShowRentEpisodeDialog, LogEntity> {
    override fun apply(it: ShowRentEpisodeDialog): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            category = "chargePopup",
            payload = mapOf(
                "screen" to "episode",
                "episodeId" to it.episodeId,
                "type" to "RENT"
            )
        )
    }
}
