/*
 * Returns a new CompanyInfoState with expanded flipped, so applying it twice gives back the
 * original flag.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object FlagNegator : Function<HomeUiState.CompanyInfoState, HomeUiState.CompanyInfoState> {

    override fun apply(it: HomeUiState.CompanyInfoState): HomeUiState.CompanyInfoState {
        return HomeUiState.CompanyInfoState(!it.expanded)
    }
}
