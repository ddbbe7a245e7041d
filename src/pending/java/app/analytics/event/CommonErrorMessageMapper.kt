/*
 * Replaces each lottery retry action with the common_error_message string from the owner's
 * resourcesProvider.
 */
package app.analytics.event

import com.vellenor.R

class CommonErrorMessageMapper(val owner: MainViewModel2) : iu.i_2<LotteryAction.Retry, String> {
  override fun apply(t: LotteryAction.Retry): String =
    owner.resourcesProvider.getString(R.string.common_error_message)
}
