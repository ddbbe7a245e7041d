/*
 * Passes only NewEpisode switch events, so only those are logged by PushSettingsClickMapper.
 */
package app.alarm

import app.alarm.AlarmEvent.SwitchItemChecked
import app.alarm.AlarmItem.ToggleItem
import io.reactivex.rxjava3.functions.Predicate

object NewEpisodePushFilter : Predicate<SwitchItemChecked> {
    override fun test(alarm: SwitchItemChecked): Boolean {
        return alarm.item is ToggleItem.NewEpisode
    }
}
