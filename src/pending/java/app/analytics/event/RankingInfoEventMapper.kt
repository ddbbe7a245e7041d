package app.analytics.event

import app.analytics.events.LogEntity

object RankingInfoEventMapper : iu.i_2<AnalyticsEvent.SettingsClicked, LogEntity> {
  /**
   * Logs an information click within rankingList, with no params.
   */
  override fun apply(t: AnalyticsEvent.SettingsClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "rankingList",
      to = "rankingList",
      action = "information",
    )
}
