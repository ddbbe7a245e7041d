/*
 * Turns a ranking click into a main-to-main click log with action ranking, copying the ranking's
 * id and list name plus the clicked title's id, name and rank into params under matching keys.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object RankingEventMapper : Function<AnalyticsEvent.RankingClicked, LogEntity> {
  override fun apply(t: AnalyticsEvent.RankingClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "ranking",
      params = mapOf(
        "rankingId" to t.rankingId,
        "rankingListName" to t.rankingListName,
        "titleId" to t.titleId,
        "titleName" to t.titleName,
        "titleRank" to t.titleRank,
      ),
    )
}
