package app.episode.callbacks

import app.comment4.CommentState
import app.episode.ViewerState
import com.vellenor.ui.episode.EpisodeViewModel

class VerticalAutoScrollCondition<T1, T2, T3, T4, R>(
    private val viewModel: EpisodeViewModel
) : io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
    override fun b(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any): R {
        t1 as CommentState.ShowCommentsState

        t2 as ViewerState.EpisodeLoaded

        t3 as ViewerState.OverlayState

        t4 as ViewerState.ControlsState

        // Auto-scroll is allowed only when comments are shown, the episode is vertical, the
        // overlay is hidden and the controls are visible.
        return (
            t1.isShown && t2.episode.isVertical && t3.visible.not() && t4.visible
        ) as R
    }
}
