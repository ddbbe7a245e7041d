/*
 * Takes the checked flag of a switch event; the Push toast picks its text by it.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Function

object SettingsValueMapper : Function<AlarmEvent.SwitchItemChecked, Boolean> {
    override fun apply(alarm: AlarmEvent.SwitchItemChecked): Boolean {
        return alarm.checked
    }

}
