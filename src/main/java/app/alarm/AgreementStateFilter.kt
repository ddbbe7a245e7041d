/*
 * Passes a switch event, paired with the pending item list, when it should raise the marketing
 * e-mail agree or disagree toast in observeLoading. A missing Email or PrivacyOptional item counts
 * as off, so a list without either never passes.
 */
package app.alarm

import app.alarm.AlarmItem.ToggleItem
import io.reactivex.rxjava3.functions.Predicate

object AgreementStateFilter : Predicate<Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>> {
    override fun test(pair: Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>): Boolean {
        val currentEmailAgreement = pair.second.items.filterIsInstance<ToggleItem.Email>().lastOrNull()?.on ?: false
        val currentPrivacyAgreement = pair.second.items.filterIsInstance<ToggleItem.PrivacyOptional>().lastOrNull()?.on ?: false

        // && binds before ||. Example: an Email event passes while privacy is on; a
        // PrivacyOptional event with on false passes only while e-mail is on.
        return pair.first.item is ToggleItem.Email && currentPrivacyAgreement ||
                pair.first.item is ToggleItem.PrivacyOptional && !pair.first.on && currentEmailAgreement
    }
}
