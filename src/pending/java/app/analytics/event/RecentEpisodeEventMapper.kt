package app.analytics.event

import app.analytics.events.LogEntity

object RecentEpisodeEventMapper : iu.i_2<AnalyticsEvent.LogoutClicked, LogEntity> {
  /**
   * The same lotteryTheme click as the banner log, but tagged RECENTEPISODE so the two sources can
   * be told apart.
   */
  override fun apply(t: AnalyticsEvent.LogoutClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "lotteryTheme",
      params = mapOf("clickType" to "RECENTEPISODE"),
    )
}
