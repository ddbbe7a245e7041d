/*
 * Handles a RalviVel command: the episode fragment navigates by the global RalviVel action and
 * hands over the command's route as the screen.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens the letter screen.
 */
class NavigateToRalviVel(private val fragment: EpisodeFragment) : (NavCommand.NavigateToRalviVel) -> Unit {
    override fun invoke(action: NavCommand.NavigateToRalviVel) {
        fragment.navigateToScreen(
            R.id.action_global_to_ralviVelFragment,
            action.screen,
        )
    }
}
