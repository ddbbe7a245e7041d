/*
 * Navigates the fragment to the coin screen through the global action id and passes along the
 * command's screen.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

class NavigateToCoinAction(private val fragment: EpisodeFragment) : (NavCommand.NavigateToCoin) -> Unit {
    override fun invoke(action: NavCommand.NavigateToCoin) {
        fragment.navigateToScreen(
            R.id.action_global_coinFragment,
            action.screen,
        )
    }
}
