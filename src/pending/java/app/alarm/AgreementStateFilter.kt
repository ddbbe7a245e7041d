package app.alarm

import app.alarm.AlarmItem.ToggleItem
import functions.Predicate

/**
 * True for e-mail toggled while privacy is on, or privacy turned off while e-mail is on; missing
 * items count as off.
 */
object AgreementStateFilter : Predicate<Pair<AlarmEvent.SwitchChecked, AlarmState.AlarmItems>> {
    override fun test(pair: Pair<AlarmEvent.SwitchChecked, AlarmState.AlarmItems>): Boolean {
        val currentEmailAgreement = pair.second.items.filterIsInstance<ToggleItem.EmailItem>().lastOrNull()?.on ?: false
        val currentPrivacyAgreement = pair.second.items.filterIsInstance<ToggleItem.PrivacyOptionalItem>().lastOrNull()?.on ?: false

        return pair.first.item is ToggleItem.EmailItem && currentPrivacyAgreement ||
                pair.first.item is ToggleItem.PrivacyOptionalItem && !pair.first.checked && currentEmailAgreement
    }
}
