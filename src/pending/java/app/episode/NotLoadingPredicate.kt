/*
 * Filters scroll events, letting them through only while the view model's user repository reports
 * it is not loading.
 */
package app.episode

import io.reactivex.rxjava3.functions.Predicate

internal class NotLoadingPredicate(val viewModel: EpisodeViewModel2) : Predicate<Any?> {
    override fun test(event: Any?): Boolean {
        val scrollEvent: EpisodeEvent.ScrollEvent = (event as EpisodeEvent.ScrollEvent)
        return !viewModel.userRepository.isLoading()
    }
}
