/*
 * Copies the lottery title from a title action into a new LotteryTitleState, reading nothing else.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object LotteryTitleMapper : Function<LotteryAction.LotteryTitleAction, LotteryState.LotteryTitleState> {
  override fun apply(t: LotteryAction.LotteryTitleAction): LotteryState.LotteryTitleState =
    LotteryState.LotteryTitleState(t.lotteryTitle)
}
