/*
 * Sends EpisodeSelected for its episode, then stores the id in the Ref, so a later reader of that
 * Ref, such as PendingSeekHandler, finds it set.
 */
package app.episode.callbacks

import app.episode.EpisodeEvent
import com.vellenor.ui.episode.EpisodeFragment
import kotlin.jvm.internal.Ref

class SeekPositionHandler(
    private val fragment: EpisodeFragment,
    private val episodeId: Long,
    private val pendingEpisodeId: Ref.ObjectRef<Long?>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel._navigationEvents.send(EpisodeEvent.EpisodeSelected(episodeId))
        pendingEpisodeId.element = episodeId
    }
}
