/*
 * Passes scroll events only while the user repository reports a logged-in user, and the check runs
 * again for each event.
 */
package app.episode

import app.episode.EpisodeEvent.ScrollEvent
import io.reactivex.functions.Predicate

class CanAccessFilter(private val viewModel: EpisodeViewModel2) : Predicate<ScrollEvent> {
    override fun test(it: ScrollEvent): Boolean {
        return viewModel.userRepository.isLogin()
    }
}
