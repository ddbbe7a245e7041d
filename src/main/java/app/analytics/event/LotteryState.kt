/*
 * States of the lottery flow, largely paired with the LotteryAction cases; unlike the Retry
 * action, the retry state carries a lottery title, and Idle has no data.
 */
package app.analytics.event

import com.vellenor.data.local.entity.LotteryTitle

sealed class LotteryState {
    object Idle : LotteryState()
    data class LotteryTitleState(val lotteryTitle: LotteryTitle) : LotteryState()
    data class ReadFirstEpisodeState(val lotteryTitle: LotteryTitle) : LotteryState()
    data class ScratchStartState(val isStarted: Boolean) : LotteryState()
    data class ScratchCompleteState(val isCompleted: Boolean) : LotteryState()
    data class RetryLotteryState(val lotteryTitle: LotteryTitle) : LotteryState()
}
