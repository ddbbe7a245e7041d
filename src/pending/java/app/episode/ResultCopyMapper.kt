package app.episode

import iu.i_2

object ResultCopyMapper : i_2<ViewerState.ShowAutoScrollState, ViewerState> {
    override fun apply(result: ViewerState.ShowAutoScrollState): ViewerState {
        // Builds a new state with the same flag; nothing is inverted.
        return ViewerState.ShowAutoScrollState(result.isShown)
    }
}
