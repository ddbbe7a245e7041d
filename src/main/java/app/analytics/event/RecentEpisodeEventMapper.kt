/*
 * Maps each logout click to a fixed main-to-main lotteryTheme click log with clickType
 * RECENTEPISODE, which differs from the banner log only in that param.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object RecentEpisodeEventMapper : Function<AnalyticsEvent.LogoutClicked, LogEntity> {
  override fun apply(t: AnalyticsEvent.LogoutClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "lotteryTheme",
      params = mapOf("clickType" to "RECENTEPISODE"),
    )
}
