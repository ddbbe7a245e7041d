/*
 * Builds a lotterypopup view log from the second element of a pair, logging its lottery title's
 * titleId; the first element is never read.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object LotteryTitleViewMapper : Function<Pair<*, LotteryState.LotteryTitleState>, LogEntity> {
  override fun apply(t: Pair<*, LotteryState.LotteryTitleState>): LogEntity =
    LogEntity(
      type = LogEntity.LogType.View,
      from = "lotterypopup",
      params = mapOf("titleId" to t.second.lotteryTitle.titleId),
    )
}
