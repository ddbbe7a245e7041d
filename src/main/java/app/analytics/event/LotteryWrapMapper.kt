/*
 * Wraps the lottery title of a read-first-episode click into a ReadFirstEpisodeState, reading
 * nothing else from the action.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object LotteryWrapMapper : Function<LotteryAction.ReadFirstEpisodeClicked, LotteryState.ReadFirstEpisodeState> {
  override fun apply(t: LotteryAction.ReadFirstEpisodeClicked): LotteryState.ReadFirstEpisodeState =
    LotteryState.ReadFirstEpisodeState(t.lotteryTitle)
}
