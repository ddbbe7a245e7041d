package paging

import app.extensions.send
import com.vellenor.ui.episode.EpisodeFragment
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener

/**
 * Horizontal viewer: pulling past the last page (far enough) asks for the next episode, past the
 * first page for the previous one.
 */
class OverScrollPageListener(private val fragment: EpisodeFragment) : IOverScrollUpdateListener {
    private var fired = false

    override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
        if (state != IOverScrollState.STATE_DRAG_END_SIDE && state != IOverScrollState.STATE_DRAG_START_SIDE) {
            fired = false
            return
        }
        if (fired) return
        val threshold = decor.view.width / 4f
        when {
            offset < -threshold -> { fired = true; fragment.viewModel.episodeRepository.send(fragment.viewModel.nextEpisodeClick()) }
            offset > threshold -> { fired = true; fragment.viewModel.episodeRepository.send(fragment.viewModel.previousEpisodeClick()) }
        }
    }
}
