/*
 * Builds the same click log for every search-submitted event: main to main, action lotteryTheme,
 * clickType BANNER; none of the event's fields are read.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object LotteryBannerEventMapper : Function<AnalyticsEvent.SearchSubmitted, LogEntity> {
  override fun apply(t: AnalyticsEvent.SearchSubmitted): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "lotteryTheme",
      params = mapOf("clickType" to "BANNER"),
    )
}
