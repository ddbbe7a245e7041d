/*
 * Turns a BannerClicked event into a SubThemeMoreState that carries only the banner's target URL.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object ContentMapper : Function<AnalyticsEvent.BannerClicked, HomeUiState.SubThemeMoreState> {

    override fun apply(t: AnalyticsEvent.BannerClicked): HomeUiState.SubThemeMoreState {
        return HomeUiState.SubThemeMoreState(t.targetUrl)
    }
}
