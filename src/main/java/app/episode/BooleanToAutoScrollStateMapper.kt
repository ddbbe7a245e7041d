/*
 * Wraps a boolean in the state that shows or hides the cut-comment edit field, passing the flag
 * through unchanged, with no inversion or default.
 */
package app.episode

import app.episode.ViewerState.VisibleCutCommentEditFieldState
import io.reactivex.rxjava3.functions.Function

object BooleanToAutoScrollStateMapper : Function<Boolean, VisibleCutCommentEditFieldState> {
    override fun apply(showCutCmt: Boolean): VisibleCutCommentEditFieldState {
        return VisibleCutCommentEditFieldState(showCutCmt)
    }
}
