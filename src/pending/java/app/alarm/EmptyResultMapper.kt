package app.alarm

import functions.Function

/**
 * Drops the list; every emission becomes the same Idle state.
 */
object EmptyResultMapper : Function<List<AlarmItem>, AlarmState.Idle> {
    override fun apply(alarmItems: List<AlarmItem>): AlarmState.Idle {
        return AlarmState.Idle
    }
}
