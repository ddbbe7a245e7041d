package app.analytics.event

import app.analytics.events.LogEntity

object RankingListViewMapper : iu.i_2<String, LogEntity> {
  /**
   * A view log has no to or action, and the input string becomes the rankingListName parameter.
   */
  override fun apply(t: String): LogEntity =
    LogEntity(
      type = LogEntity.LogType.View,
      from = "rankingList",
      params = mapOf("rankingListName" to t),
    )
}
