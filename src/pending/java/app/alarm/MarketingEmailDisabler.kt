package app.alarm

import com.vellenor.data.local.entity.User
import functions.Function

/**
 * Ignores both event and user; its only effect is syncAgreements.
 */
class MarketingEmailDisabler(private val viewModel: AlarmSettingsViewModel) : Function<Pair<AlarmEvent.SwitchChecked, User.SignedUser>, Unit> {
    override fun apply(pair: Pair<AlarmEvent.SwitchChecked, User.SignedUser>) {
        viewModel.settingRepository.syncAgreements()
    }
}
