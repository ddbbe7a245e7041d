/*
 * Turns any analytics event into a new lottery-title request made through the repository of the
 * held HomeViewModel2.
 */
package app.analytics.event

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ClickSubjectProvider(private val main: HomeViewModel2) : Function<AnalyticsEvent, Observable<ResponseResult<LotteryTitleResponse>>> {
    override fun apply(event: AnalyticsEvent): Observable<ResponseResult<LotteryTitleResponse>> {
        // The event itself is never read, so every event, whatever its content, starts the same
        // fetch.
        return main.infoRepository.fetchLotteryTitle()
    }
}
