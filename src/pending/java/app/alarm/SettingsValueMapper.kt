package app.alarm

import functions.Function

/**
 * Keeps just the new checked state of a switch event.
 */
object SettingsValueMapper : Function<AlarmEvent.SwitchChecked, Boolean> {
    override fun apply(alarm: AlarmEvent.SwitchChecked): Boolean {
        return alarm.checked
    }

}
