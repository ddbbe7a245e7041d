/*
 * Passes a ViewportExited event only while the user is not logged in, the opposite of
 * ActiveStateFilter.
 */
package app.episode

import iu.j_2

class NotLoadingFilter(private val viewModel: EpisodeViewModel2) : j_2<EpisodeEvent.ViewportEvent.ViewportExited> {
    override fun test(t: EpisodeEvent.ViewportEvent.ViewportExited): Boolean {
        return !viewModel.userRepository.isLoggedIn()
    }
}
