package app.pick

import iu.i_2

object PickCountConsumer : i_2<PickAction.PickTitle, Any> {

	/**
	 * Discards the action and always returns Unit, so nothing useful flows downstream.
	 */
	override fun apply(pickTitleCount: PickAction.PickTitle): Any {
		return Unit
	}
}
