/*
 * On an empty state, clears the episode list with position 0, then detaches the recycler view's
 * adapter.
 */
package app.episode.callbacks

import app.episode.ViewerState
import com.vellenor.ui.episode.EpisodeFragment

class ResetFragmentStateAction(private val fragment: EpisodeFragment) : (ViewerState.EmptyState) -> Unit {
    override fun invoke(emptyState: ViewerState.EmptyState) {
        fragment.updateEpisodeList(listOf(), 0)
        fragment.binding.rvEpisode.adapter = null
    }
}
