package app.alarm

import app.alarm.AlarmEvent.SwitchChecked
import app.alarm.AlarmItem.ToggleItem
import functions.Predicate

/**
 * Passes only switch changes of the new-episode item.
 */
object NewEpisodePushFilter : Predicate<SwitchChecked> {
    override fun test(alarm: SwitchChecked): Boolean {
        return alarm.item is ToggleItem.NewEpisodeItem
    }
}
