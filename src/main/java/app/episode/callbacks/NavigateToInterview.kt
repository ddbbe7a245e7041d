/*
 * Handles an interview command by having the episode fragment follow its episode-to-interview
 * action, passing the command's route on to the destination.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens an interview.
 */
class NavigateToInterview(private val fragment: EpisodeFragment) : (NavCommand.NavigateToInterview) -> Unit {
    override fun invoke(action: NavCommand.NavigateToInterview) {
        fragment.navigateToScreen(
            R.id.action_episodeFragment_to_navigationInterview,
            action.screen,
        )
    }
}
