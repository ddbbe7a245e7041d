package app.pick

sealed class PickAction {

	data class PickTitle(
		val pickTitle: com.vellenor.data.local.entity.PickTitle,
		val count: Long
	) : PickAction()

	/**
	 * Not a data class, so two Cleared instances never compare equal.
	 */
	class Cleared : PickAction()
}
