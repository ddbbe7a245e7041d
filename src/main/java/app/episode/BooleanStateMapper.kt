/*
 * Maps each Boolean unchanged into a ViewerState.LastCut value.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object BooleanStateMapper : Function<Boolean, ViewerState> {
    override fun apply(it: Boolean): ViewerState {
        return ViewerState.LastCut(it)
    }
}
