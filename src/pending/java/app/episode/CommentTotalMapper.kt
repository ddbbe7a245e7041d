package app.episode

import app.episode.EpisodeState.CommentTotalElementsState
import com.vellenor.data.local.entity.CommentTotalElements
import io.reactivex.functions.Function

object CommentTotalMapper : Function<CommentTotalElements, CommentTotalElementsState> {
    override fun apply(elements: CommentTotalElements): CommentTotalElementsState {
        // Wraps the fetched totals unchanged in a state object; no fields are read.
        return CommentTotalElementsState(elements)
    }
}
