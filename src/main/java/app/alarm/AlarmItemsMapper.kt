/*
 * Wraps a list of alarm rows into the AlarmItems state, shaped as an RxJava mapping function.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Function

object AlarmItemsMapper : Function<List<AlarmItem>, AlarmState.AlarmItems> {

	override fun apply(t: List<AlarmItem>): AlarmState.AlarmItems {
		return AlarmState.AlarmItems(
			items = t,
		)
	}
}
