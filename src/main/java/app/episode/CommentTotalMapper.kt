/*
 * Wraps stored comment totals in the viewer state that has the same simple name. The import alias
 * keeps the entity type and the state type apart in this file.
 */
package app.episode

import app.episode.ViewerState.CommentTotalElements as CommentTotalElementsState
import com.vellenor.data.local.entity.CommentTotalElements
import io.reactivex.rxjava3.functions.Function

object CommentTotalMapper : Function<CommentTotalElements, CommentTotalElementsState> {
    override fun apply(elements: CommentTotalElements): CommentTotalElementsState {
        return CommentTotalElementsState(elements)
    }
}
