/*
 * Decides from four states whether the bottom layout should show.
 */
package app.episode

import app.episode.ViewerState.Binge
import app.episode.ViewerState.ShowAutoScrollState
import app.episode.ViewerState.ShowToolbarAndBottomLayout
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function4

object ShowBottomLayoutCombiner : Function4<Binge, Episode, ShowAutoScrollState, ShowToolbarAndBottomLayout, Boolean> {
    override fun apply(binge: Binge, episode: Episode, showAutoScroll: ShowAutoScrollState, showToolbar: ShowToolbarAndBottomLayout): Boolean {
        // The result is true only when all four conditions hold: binge is off, the episode has
        // audio, the auto-scroll panel is hidden and the toolbar is visible. For example, a binged
        // episode with audio gives false.
        return !binge.binged && episode.audio != null && !showAutoScroll.isShown && showToolbar.visible
    }
}
