package app.analytics.event

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Ignores the event and maps each one to a fresh fetchLotteryTitle() observable, suited to
 * flatMap.
 */
class ClickSubjectProvider(private val main: MainHost) : Function<AnalyticsEvent, Observable<ResponseResult<LotteryTitleResponse>>> {
    override fun apply(event: AnalyticsEvent): Observable<ResponseResult<LotteryTitleResponse>> {
        return main.infoRepository.fetchLotteryTitle()
    }
}
