/*
 * Handles the command by having the episode fragment follow its episode-to-comment action, passing
 * the command's screen value along.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens the episode's comment sheet.
 */
class NavigateToComment(private val fragment: EpisodeFragment) : (NavCommand.NavigateToComment) -> Unit {
    override fun invoke(action: NavCommand.NavigateToComment) {
        fragment.navigateToScreen(
            R.id.action_episodeFragment_to_commentFragment,
            action.screen,
        )
    }
}
