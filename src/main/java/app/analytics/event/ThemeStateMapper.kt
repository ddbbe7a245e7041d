/*
 * Converts a scratch-start action into a scratch-start state holding the same started flag.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object ThemeStateMapper : Function<LotteryAction, LotteryState.ScratchStartState> {
    override fun apply(action: LotteryAction): LotteryState.ScratchStartState {
        // Throws for any action other than ScratchStart.
        action as LotteryAction.ScratchStart
        return LotteryState.ScratchStartState(action.isStarted)
    }
}
