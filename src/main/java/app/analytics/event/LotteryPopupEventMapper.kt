/*
 * Builds a lotterypopup click log with action firstEpisode whose params carry the titleId and
 * episodeId of the clicked action's lotteryTitle, with from and to both set to lotterypopup.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

/** Maps [LotteryAction.ReadFirstEpisodeClicked] to a log entity. */
object LotteryPopupEventMapper : Function<LotteryAction.ReadFirstEpisodeClicked, LogEntity> {
  override fun apply(t: LotteryAction.ReadFirstEpisodeClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "lotterypopup",
      to = "lotterypopup",
      action = "firstEpisode",
      params = mapOf(
        "titleId" to t.lotteryTitle.titleId,
        "episodeId" to t.lotteryTitle.episodeId,
      ),
    )
}
