/*
 * Passes a ViewportExited event only while the view model's userRepository reports a logged-in
 * user.
 */
package app.episode

import iu.j_2

class ActiveStateFilter(private val viewModel: EpisodeViewModel2) : j_2<EpisodeEvent.ViewportEvent.ViewportExited> {
    override fun test(t: EpisodeEvent.ViewportEvent.ViewportExited): Boolean {
        return viewModel.userRepository.isLoggedIn()
    }
}
