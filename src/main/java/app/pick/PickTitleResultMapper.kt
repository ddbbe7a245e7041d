/*
 * Turns any PickTitle into a new PickAction.Cleared, ignoring the input's contents.
 */
package app.pick

import com.vellenor.data.local.entity.PickTitle
import io.reactivex.rxjava3.functions.Function
object PickTitleResultMapper : Function<PickTitle, Any> {

	override fun apply(it: PickTitle): Any =
		PickAction.Cleared()
}
