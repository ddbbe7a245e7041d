package app.alarm

import functions.Predicate

/**
 * True when e-mail is toggled while the privacy switch is off or absent.
 */
object MarketingEmailPendingFilter : Predicate<Pair<AlarmEvent.SwitchChecked, AlarmState.AlarmItems>> {
    override fun test(pair: Pair<AlarmEvent.SwitchChecked, AlarmState.AlarmItems>): Boolean {
        val newPrivacyOptionalChecked =
            pair.second.items.filterIsInstance<AlarmItem.ToggleItem.PrivacyOptionalItem>().lastOrNull()?.on ?: false
        return pair.first.item is AlarmItem.ToggleItem.EmailItem && !newPrivacyOptionalChecked
    }
}
