/*
 * Converts a scratch-complete lottery action into a scratch-complete state that carries the same
 * completion flag.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object LoadingStateMapper : Function<LotteryAction, LotteryState.ScratchCompleteState> {
    override fun apply(action: LotteryAction): LotteryState.ScratchCompleteState {
        // The cast throws for any other action, so callers narrow to ScratchComplete first.
        action as LotteryAction.ScratchComplete
        return LotteryState.ScratchCompleteState(action.isCompleted)
    }
}
