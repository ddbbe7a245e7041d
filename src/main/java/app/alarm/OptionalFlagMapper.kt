/*
 * Takes the event's checked flag and ignores the list; the flag selects the e-mail message text.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Function

object OptionalFlagMapper : Function<Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>, Boolean> {
    override fun apply(pair: Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>): Boolean {
        return pair.first.checked
    }
}
