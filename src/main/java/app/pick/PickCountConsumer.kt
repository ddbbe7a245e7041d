/*
 * Ignores the given PickTitle action and always returns Unit.
 */
package app.pick

import io.reactivex.rxjava3.functions.Function
object PickCountConsumer : Function<PickAction.PickTitle, Any> {

	override fun apply(pickTitleCount: PickAction.PickTitle): Any {
		return Unit
	}
}
