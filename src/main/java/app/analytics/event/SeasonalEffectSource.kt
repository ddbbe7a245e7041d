/*
 * Ignores the incoming event and returns the info repository's fetchLotteryTitle result as Any,
 * making one call per event.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

class SeasonalEffectSource(private val viewModel: HomeViewModel2) : Function<AnalyticsEvent, Any> {

    override fun apply(it: AnalyticsEvent): Any {
        return viewModel.infoRepository.fetchLotteryTitle()
    }
}
