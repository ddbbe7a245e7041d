/*
 * Turns a sign-in command into navigation from the episode fragment along the global sign-in
 * action, carrying the command's route.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens sign-in.
 */
class NavigateToSignIn(private val fragment: EpisodeFragment) : (NavCommand.NavigateToSignIn) -> Unit {
    override fun invoke(action: NavCommand.NavigateToSignIn) {
        fragment.navigateToScreen(
            R.id.action_global_to_navigationSignIn,
            action.screen,
        )
    }
}
