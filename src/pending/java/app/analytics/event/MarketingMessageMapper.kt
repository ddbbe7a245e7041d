/*
 * Chooses the agree or disagree marketing push message by the incoming flag and fills its format
 * arguments with today's date as produced by formatKoreanDate.
 */
package app.analytics.event

import app.core.formatKoreanDate
import com.vellenor.R
import java.time.LocalDate

class MarketingMessageMapper(val owner: HomeViewModel2) : iu.i_2<Boolean, String> {
  override fun apply(t: Boolean) = when (t) {
    // Only true picks the agree message; false takes the else branch.
    true -> owner.resourcesProvider.getString(R.string.setting_notification_marketing_push_agree_message)
    else -> owner.resourcesProvider.getString(R.string.setting_notification_marketing_push_disagree_message)
  }.format(LocalDate.now().formatKoreanDate())
}
