package app.pick

import com.vellenor.data.local.entity.PickTitle
import iu.i_2

object PickTitleResultMapper : i_2<PickTitle, Any> {

	/**
	 * The title is ignored; every input yields a fresh Cleared action.
	 */
	override fun apply(it: PickTitle): Any =
		PickAction.Cleared()
}
