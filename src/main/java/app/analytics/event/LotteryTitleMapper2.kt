/*
 * Wraps a lottery-title response as a retry-lottery state, first converting it to the local
 * LotteryTitle entity through LotteryTitle.of.
 */
package app.analytics.event

import com.vellenor.data.local.entity.LotteryTitle
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import io.reactivex.rxjava3.functions.Function
object LotteryTitleMapper2: Function<LotteryTitleResponse, LotteryState.RetryLotteryState> {
    override fun apply(title: LotteryTitleResponse): LotteryState.RetryLotteryState {
        // MainViewModel2 applies this only to successful retry requests.
        return LotteryState.RetryLotteryState(LotteryTitle.of(title))
    }
}
