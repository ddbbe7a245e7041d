/*
 * Builds the main screen's GNBClk click log with GNBName TITLELIST, where bulletNoti copies the
 * badge state's visible flag, so the log records whether the badge showed.
 */
package app.bottomnav

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object GnbClickMapper : Function<BottomNavigationState.TitleListBadge, LogEntity> {
    override fun apply(t: BottomNavigationState.TitleListBadge): LogEntity =
        LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "main",
            group = "main",
            event = "GNBClk",
            params = mapOf(
                "GNBName" to "TITLELIST",
                "bulletNoti" to t.visible
            )
        )
}
