/*
 * Turns a web command into navigation from the episode fragment along the global web action,
 * carrying the command's route.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens a web page in the app.
 */
class NavigateToWeb(private val fragment: EpisodeFragment) : (NavCommand.NavigateToWeb) -> Unit {
    override fun invoke(action: NavCommand.NavigateToWeb) {
        fragment.navigateToScreen(
            R.id.action_global_to_webFragment,
            action.screen,
        )
    }
}
