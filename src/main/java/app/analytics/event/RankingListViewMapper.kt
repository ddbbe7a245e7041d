/*
 * Builds a rankingList view log whose rankingListName param is the incoming string exactly as
 * given.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object RankingListViewMapper : Function<String, LogEntity> {
  override fun apply(t: String): LogEntity =
    LogEntity(
      type = LogEntity.LogType.View,
      from = "rankingList",
      params = mapOf("rankingListName" to t),
    )
}
