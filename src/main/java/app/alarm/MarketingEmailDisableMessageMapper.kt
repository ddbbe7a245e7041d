/*
 * Ignores both the event and the list and returns the fixed marketing e-mail disable text, used
 * when e-mail is switched while the privacy agreement is off.
 */
package app.alarm

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class MarketingEmailDisableMessageMapper(private val viewModel: AlarmSettingsViewModel) : Function<Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>, String> {
    override fun apply(pair: Pair<AlarmEvent.SwitchItemChecked, AlarmState.AlarmItems>): String {
        return viewModel.resourcesProvider.getString(R.string.setting_notification_marketing_email_disable)
    }
}
