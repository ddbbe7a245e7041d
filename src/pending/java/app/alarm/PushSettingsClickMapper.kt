package app.alarm

import app.alarm.AlarmEvent.SwitchChecked
import app.analytics.events.LogEntity
import functions.Function

/**
 * Builds a click log for the new-episode switch; only "push" varies, carrying the new checked
 * state.
 */
object PushSettingsClickMapper: Function<SwitchChecked, LogEntity> {
    override fun apply(item: SwitchChecked): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Click,
            method = "pushSettings",
            screenName = "pushSettings",
            path = "newEpisodePushOn",
            pushSettingsParams = mapOf(
                "push" to item.checked,
                "screen" to "PUSHSETTINGS"
            )
        )
    }
}
