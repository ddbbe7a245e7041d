/*
 * Maps each MyPageClicked event to the shared NoneState value and never reads the event.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object ShowSeasonalEffectMapper : Function<AnalyticsEvent.MyPageClicked, HomeUiState.NoneState> {

    override fun apply(event: AnalyticsEvent.MyPageClicked): HomeUiState.NoneState {
        return HomeUiState.NoneState
    }
}
