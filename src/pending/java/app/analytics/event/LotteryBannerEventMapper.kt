package app.analytics.event

import app.analytics.events.LogEntity

object LotteryBannerEventMapper : iu.i_2<AnalyticsEvent.SearchSubmitted, LogEntity> {
  /**
   * Logs a lotteryTheme click tagged BANNER, and none of the submitted search content is logged.
   */
  override fun apply(t: AnalyticsEvent.SearchSubmitted): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "lotteryTheme",
      params = mapOf("clickType" to "BANNER"),
    )
}
