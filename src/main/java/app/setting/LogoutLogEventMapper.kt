/*
 * Turns a LogoutItem click into a Click log entry with "settings", "settings" and "logout",
 * ignoring the item's contents.
 */
package app.setting

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object LogoutLogEventMapper : Function<SettingItem.LogoutItem, LogEntity> {

    override fun apply(t: SettingItem.LogoutItem): LogEntity =
        LogEntity(LogEntity.LogType.Click, "settings", "settings", "logout")
}
