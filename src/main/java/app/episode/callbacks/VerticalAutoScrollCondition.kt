/*
 * Emits true only when comments are shown, the episode is vertical, the overlay is hidden and the
 * controls are visible. Sources must supply their values in that order, or the casts throw
 * ClassCastException.
 */
package app.episode.callbacks

import app.comment4.CommentState
import app.episode.ViewerState
import com.vellenor.ui.episode.EpisodeViewModel

class VerticalAutoScrollCondition<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(
    private val viewModel: EpisodeViewModel
) : io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        t1 as CommentState.ShowCommentsState

        t2 as ViewerState.Episode

        t3 as ViewerState.OverlayState

        t4 as ViewerState.ControlsState

        return (
            t1.isShown && t2.episode.isVertical() && t3.visible.not() && t4.visible
        ) as R
    }
}
