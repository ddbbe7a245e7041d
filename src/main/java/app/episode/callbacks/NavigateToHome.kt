/*
 * Handles a main-screen command by having the episode fragment follow the global home action,
 * passing the command's route as the destination's screen.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Goes to the home screen.
 */
class NavigateToHome(private val fragment: EpisodeFragment) : (NavCommand.NavigateToMain) -> Unit {
    override fun invoke(action: NavCommand.NavigateToMain) {
        fragment.navigateToScreen(
            R.id.action_global_homeFragment,
            action.screen,
        )
    }
}
