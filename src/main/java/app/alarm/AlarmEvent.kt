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

/** The switch's new state, under the name the alarm screen reads. */
val AlarmEvent.SwitchItemChecked.checked: Boolean get() = on
