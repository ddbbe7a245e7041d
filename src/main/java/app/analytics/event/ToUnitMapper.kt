/*
 * Every dismissal yields the single Idle state object, whatever the action holds.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

/** Converts [LotteryAction.Dismissed] to [LotteryState.Idle]. */
object ToUnitMapper : Function<LotteryAction.Dismissed, LotteryState.Idle> {
  override fun apply(t: LotteryAction.Dismissed): LotteryState.Idle =
    LotteryState.Idle
}
