/*
 * Reduces any item list to the Idle state, ignoring its content; the result feeds pushEvents.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Function

object EmptyResultMapper : Function<List<AlarmItem>, AlarmState.Idle> {
    override fun apply(alarmItems: List<AlarmItem>): AlarmState.Idle {
        return AlarmState.Idle
    }
}
