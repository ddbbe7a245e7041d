package app.alarm

import functions.Function

/**
 * Yields the event's new checked state and ignores the list.
 */
object OptionalFlagMapper : Function<Pair<AlarmEvent.SwitchChecked, AlarmState.AlarmItems>, Boolean> {
    override fun apply(pair: Pair<AlarmEvent.SwitchChecked, AlarmState.AlarmItems>): Boolean {
        return pair.first.checked
    }
}
