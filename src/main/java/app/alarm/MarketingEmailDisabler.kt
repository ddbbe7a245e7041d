/*
 * Ignores the switch event and the signed user and asks the repository to sync agreements; the
 * Unit result feeds marketingEmailEvents.
 */
package app.alarm

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

class MarketingEmailDisabler(private val viewModel: AlarmSettingsViewModel) : Function<Pair<AlarmEvent.SwitchItemChecked, User.SignedUser>, Unit> {
    override fun apply(pair: Pair<AlarmEvent.SwitchItemChecked, User.SignedUser>) {
        viewModel.settingRepository.syncAgreements()
    }
}
