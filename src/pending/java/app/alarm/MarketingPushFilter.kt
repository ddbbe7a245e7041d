package app.alarm

import functions.Predicate

/**
 * Passes only switch changes of the marketing push item.
 */
object MarketingPushFilter : Predicate<AlarmEvent.SwitchChecked> {
    override fun test(alarm: AlarmEvent.SwitchChecked): Boolean {
        return alarm.item is AlarmItem.ToggleItem.PushItem
    }

}
