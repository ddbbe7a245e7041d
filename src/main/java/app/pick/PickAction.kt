package app.pick

sealed class PickAction {

	data class PickTitle(
		val pickTitle: com.vellenor.data.local.entity.PickTitle,
		val count: Long
	) : PickAction()

	// The title screen's items read the pick with its count as PickTitleCount.
	typealias PickTitleCount = PickTitle

	/**
	 * Not a data class, so two Cleared instances never compare equal.
	 */
	class Cleared : PickAction()
}
