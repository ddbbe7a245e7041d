/*
 * Passes only marketing Push switch events, which then get the marketing push toast.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Predicate

object MarketingPushFilter : Predicate<AlarmEvent.SwitchItemChecked> {
    override fun test(alarm: AlarmEvent.SwitchItemChecked): Boolean {
        return alarm.item is AlarmItem.ToggleItem.Push
    }

}
