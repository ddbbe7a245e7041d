/*
 * The alarm screen is either idle or showing a list of rows.
 */
package app.alarm

sealed class AlarmState {

	object Idle : AlarmState()

	data class AlarmItems(
		val items: List<AlarmItem>,
	) : AlarmState()
}
