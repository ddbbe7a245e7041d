/*
 * Maps each lottery retry action to a fixed lotterypopup click log with action retry, passing no
 * params.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object LotteryRetryEventMapper : Function<LotteryAction.Retry, LogEntity> {
  override fun apply(t: LotteryAction.Retry): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "lotterypopup",
      to = "lotterypopup",
      action = "retry",
    )
}
