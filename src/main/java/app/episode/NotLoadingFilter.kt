package app.episode

import io.reactivex.rxjava3.functions.Predicate

class NotLoadingFilter(private val viewModel: EpisodeViewModel2) : Predicate<EpisodeEvent.ViewportEvent.ViewportExited> {
    override fun test(t: EpisodeEvent.ViewportEvent.ViewportExited): Boolean {
        // Passes only when logged out; ActiveStateFilter is its exact complement.
        return !viewModel.userRepository.isLoggedIn()
    }
}
