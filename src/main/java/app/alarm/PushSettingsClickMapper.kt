/*
 * Builds a click log for the push settings screen with a fixed group, screen name and event. Its
 * params carry the event's checked flag under push and a constant screen value. The view model
 * feeds it NewEpisode switches only.
 */
package app.alarm

import app.alarm.AlarmEvent.SwitchItemChecked
import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object PushSettingsClickMapper: Function<SwitchItemChecked, LogEntity> {
    override fun apply(item: SwitchItemChecked): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Click,
            group = "pushSettings",
            screenName = "pushSettings",
            event = "newEpisodePushOn",
            params = mapOf(
                "push" to item.checked,
                "screen" to "PUSHSETTINGS"
            )
        )
    }
}
