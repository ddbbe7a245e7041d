package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import com.vellenor.R

class CommonErrorMessageMapper(val owner: MainViewModel2) : Function<LotteryAction.Retry, String> {
  /**
   * Ignores the retry and always returns the shared common error string resource.
   */
  override fun apply(t: LotteryAction.Retry): String =
    owner.resourcesProvider.getString(R.string.common_error_message)
}
