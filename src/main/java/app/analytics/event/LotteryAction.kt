/*
 * User actions of the lottery flow, from title choice and first-episode reading to scratching,
 * retry and dismissal.
 */
package app.analytics.event

import com.vellenor.data.local.entity.LotteryTitle

sealed class LotteryAction {
    data class LotteryTitleAction(val lotteryTitle: LotteryTitle) : LotteryAction()
    data class ReadFirstEpisodeClicked(val lotteryTitle: LotteryTitle): LotteryAction()
    data class ScratchStart(val isStarted: Boolean): LotteryAction()
    data class ScratchComplete(val isCompleted: Boolean): LotteryAction()
    /**
     * Plain classes compare by identity, so match these by type, not equality.
     */
    class Retry : LotteryAction()
    class Dismissed : LotteryAction()
}
