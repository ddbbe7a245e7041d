package app.episode

import io.reactivex.rxjava3.functions.Predicate

class ActiveStateFilter(private val viewModel: EpisodeViewModel2) : Predicate<EpisodeEvent.ViewportEvent.ViewportExited> {
    override fun test(t: EpisodeEvent.ViewportEvent.ViewportExited): Boolean {
        // Passes only when logged in; the event itself is not inspected.
        return viewModel.userRepository.isLoggedIn()
    }
}
