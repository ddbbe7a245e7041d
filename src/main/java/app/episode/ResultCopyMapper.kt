/*
 * Makes a new ShowAutoScrollState with the same isShown value, returned as a ViewerState.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object ResultCopyMapper : Function<ViewerState.ShowAutoScrollState, ViewerState> {
    override fun apply(result: ViewerState.ShowAutoScrollState): ViewerState {
        return ViewerState.ShowAutoScrollState(result.isShown)
    }
}
