/*
 * Calls reportScrollPosition before navigating, so it runs while the current episode is still
 * shown. It then opens the command's screen through the episode fragment's self action.
 */
package app.episode.callbacks

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

class NavigateToEpisodeSelfAction(private val fragment: EpisodeFragment) : (NavCommand.NavigateToEpisode) -> Unit {
    override fun invoke(action: NavCommand.NavigateToEpisode) {
        fragment.reportScrollPosition()

        fragment.navigateToScreen(
            screen = action.screen,
            from = R.id.action_episodeFragment_self,
        )
    }
}
