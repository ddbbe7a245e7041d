/*
 * Passes or drops every element alike, according to the showSeasonalEffect feature flag, which is
 * read on each test.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Predicate

class SeasonalEffectFilter<T>(private val viewModel: HomeViewModel2) : Predicate<T> {

    override fun test(it: T): Boolean {
        return viewModel.configRepository.isFeatureEnabled("showSeasonalEffect")
    }
}
