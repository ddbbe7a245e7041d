/*
 * An RxJava predicate that passes every switch event except those for the Email toggle.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Predicate

object NonPrivacyOptionalFilter
	: Predicate<AlarmEvent.SwitchItemChecked> {

	override fun test(
		t: AlarmEvent.SwitchItemChecked,
	): Boolean {
		return t.item !is AlarmItem.ToggleItem.Email
	}
}
