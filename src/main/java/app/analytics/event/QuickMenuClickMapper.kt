/*
 * Builds a click log entry for a quick-menu shortcut on the main screen, recording the clicked
 * menu's name under "menuName".
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object QuickMenuClickMapper : Function<AnalyticsEvent.ShortcutClicked, LogEntity> {
    override fun apply(clicked: AnalyticsEvent.ShortcutClicked): LogEntity {
        // Screen and module are both "main".
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "main",
            moduleName = "main",
            viewName = "quickMenu",
            value = mapOf(
                "menuName" to clicked.name,
            )
        )
    }
}
