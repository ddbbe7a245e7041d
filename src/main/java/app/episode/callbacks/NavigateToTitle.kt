/*
 * Turns a title command into navigation from the episode fragment along the global title action,
 * carrying the command's route to the destination.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens the episode's title.
 */
class NavigateToTitle(private val fragment: EpisodeFragment) : (NavCommand.NavigateToTitle) -> Unit {
    override fun invoke(action: NavCommand.NavigateToTitle) {
        fragment.navigateToScreen(
            R.id.action_global_titleFragment,
            action.screen,
        )
    }
}
