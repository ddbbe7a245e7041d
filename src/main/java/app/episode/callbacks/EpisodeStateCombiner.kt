package app.episode.callbacks

import app.comment4.CommentState
import com.vellenor.ui.episode.EpisodeViewModel

class EpisodeStateCombiner<T1, T2, R>(private val viewModel: EpisodeViewModel) : io.reactivex.rxjava3.functions.BiFunction<T1?, T2?, R> {
    override fun apply(t1: T1?, t2: T2?): R {
        t1 as CommentState.ShowCommentsState

        t2 as CommentState.GroupCommentsState

        var groupComments = t2

        // While comments are hidden, a copy with the same cutPosition and no items is emitted.
        // Otherwise t2 passes through unchanged.
        if (!t1.isShown) {
            groupComments = CommentState.GroupCommentsState(
                cutPosition = t2.cutPosition,
                items = listOf(),
            )
        }

        return groupComments as R
    }
}
