/*
 * Turns a SignOutItem click into a Click log entry with "settings", "settings" and "leaveMem". The
 * item itself is not read.
 */
package app.setting

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object LeaveMemberLogEventMapper : Function<SettingItem.SignOutItem, LogEntity> {

    override fun apply(t: SettingItem.SignOutItem): LogEntity =
        LogEntity(LogEntity.LogType.Click, "settings", "settings", "leaveMem")
}
