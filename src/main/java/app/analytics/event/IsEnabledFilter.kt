/*
 * Lets a scratch-complete state through only when its isCompleted flag is true.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Predicate

object IsEnabledFilter : Predicate<LotteryState.ScratchCompleteState> {
  override fun test(t: LotteryState.ScratchCompleteState): Boolean = t.isCompleted
}
