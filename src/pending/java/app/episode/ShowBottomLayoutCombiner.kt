package app.episode

import app.episode.EpisodeState.Binge
import app.episode.EpisodeState.ShowAutoScrollState
import app.episode.EpisodeState.ShowToolbarAndBottomLayout
import com.vellenor.data.local.entity.Episode
import io.reactivex.functions.Function4

object ShowBottomLayoutCombiner : Function4<Binge, Episode, ShowAutoScrollState, ShowToolbarAndBottomLayout, Boolean> {
    override fun apply(binge: Binge, episode: Episode, showAutoScroll: ShowAutoScrollState, showToolbar: ShowToolbarAndBottomLayout): Boolean {
        // True only if not binged, audio is present, auto-scroll is hidden and the toolbar is
        // visible.
        return !binge.binged && episode.audio != null && !showAutoScroll.isShown && showToolbar.visible
    }
}
