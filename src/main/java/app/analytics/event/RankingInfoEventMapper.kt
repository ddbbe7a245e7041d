/*
 * Maps every settings-click event to the same rankingList click log with action information;
 * nothing from the event is used.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object RankingInfoEventMapper : Function<AnalyticsEvent.SettingsClicked, LogEntity> {
  override fun apply(t: AnalyticsEvent.SettingsClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "rankingList",
      to = "rankingList",
      action = "information",
    )
}
