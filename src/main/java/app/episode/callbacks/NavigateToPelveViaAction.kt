/*
 * Navigates through the global pelveViaResultFragment action id and passes along the command's
 * screen, the same pattern as the coin action.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

class NavigateToPelveViaAction(private val fragment: EpisodeFragment) : (NavCommand.NavigateToPelveViaResult) -> Unit {
    override fun invoke(action: NavCommand.NavigateToPelveViaResult) {
        fragment.navigateToScreen(
            R.id.action_global_pelveViaResultFragment,
            action.screen,
        )
    }
}
