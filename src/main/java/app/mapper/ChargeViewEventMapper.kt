/*
 * Builds a click LogEntity for the view-ad button on the charge popup, carrying the episode id and
 * the purchase kind.
 */
package app.mapper

import app.analytics.events.LogEntity
import app.nav.PurchaseKind
import io.reactivex.rxjava3.functions.Function

object ChargeViewEventMapper : Function<ScreenAction.ShowAdClicked, LogEntity> {
    override fun apply(click: ScreenAction.ShowAdClicked) = LogEntity(
        type = LogEntity.LogType.Click,
        screen = "chargePopup",
        feature = "coin",
        section = "viewAd",
        data = mapOf(
            "screen" to "title",
            "episodeId" to click.episodeId,
            "type" to when (click.dialogType) {
                // This when is an expression with no else, so it must cover every PurchaseKind,
                // and adding a kind needs a branch here.
                PurchaseKind.RENT -> "RENT"
                PurchaseKind.RERENT -> "RERENT"
                PurchaseKind.EMPTYCOIN -> "EMPTYCOIN"
            },
        ),
    )
}
