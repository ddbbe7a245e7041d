package app.alarm

sealed class AlarmEvent {

	data class SwitchItemChecked(
		val item: AlarmItem.ToggleItem,
		val on: Boolean,
	) : AlarmEvent()

	/**
	 * Carries only the item, with no on or off value.
	 */
	data class PrivacyOptionalMoreSeeClicked(
		val item: AlarmItem.ToggleItem,
	) : AlarmEvent()
}
