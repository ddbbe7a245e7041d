/*
 * Passes Email switch events when the pending list's PrivacyOptional item is off or absent. These
 * events get the e-mail disable toast, because AgreementStateFilter rejects them.
 */
package app.alarm

import io.reactivex.rxjava3.functions.Predicate

object MarketingEmailPendingFilter : Predicate<Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>> {
    override fun test(pair: Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>): Boolean {
        val newPrivacyOptionalChecked =
            pair.second.items.filterIsInstance<AlarmItem.ToggleItem.PrivacyOptional>().lastOrNull()?.on ?: false
        return pair.first.item is AlarmItem.ToggleItem.Email && !newPrivacyOptionalChecked
    }
}
