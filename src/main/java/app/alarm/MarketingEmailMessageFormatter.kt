/*
 * Chooses the marketing e-mail agree or disagree text by the flag, then formats it with today's
 * date from LocalDate.now(), whose toString gives the ISO year-month-day form. It receives the
 * checked flag of switches that pass AgreementStateFilter.
 */
package app.alarm

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate

class MarketingEmailMessageFormatter(private val viewModel: AlarmSettingsViewModel) : Function<Boolean, String> {
    override fun apply(isAgreed: Boolean): String {
        val message = if (isAgreed) {
            viewModel.resourcesProvider.getString(R.string.setting_notification_marketing_email_agree_message)
        } else {
            viewModel.resourcesProvider.getString(R.string.setting_notification_marketing_email_disagree_message)
        }
        return message.format(LocalDate.now().toString())
    }
}
