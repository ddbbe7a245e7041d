/*
 * Logs a viewAd click on the coin charge popup from a ShowAdClicked event, recording the screen,
 * the episode id and which purchase dialog was shown.
 */
package app.episode

import app.analytics.events.LogEntity
import app.nav.PurchaseKind as DialogType
import functions.Mapper

object CoinPopupEventMapper : Mapper {
    override fun apply(value: Any): Any {
        value as EpisodeEvent.ShowAdClicked
        // This when has no else branch, so a new PurchaseKind (imported as DialogType) needs its
        // own branch here.
        val type = when (value.dialogType) {
            DialogType.RENT -> "RENT"
            DialogType.RERENT -> "RERENT"
            DialogType.EMPTYCOIN -> "EMPTYCOIN"
        }
        val logType = LogEntity.LogType.Click
        val params = mapOf("screen" to "episode", "episodeId" to value.episodeId, "type" to type)
        return LogEntity(logType, "chargePopup", "coin", "viewAd", params)
    }

}
