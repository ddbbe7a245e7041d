package app.episode

import iu.i_2

object ListWrapper : i_2<List<Comment>, ViewerState> {
    override fun apply(it: List<Comment>): ViewerState {
        // The whole list is wrapped, an empty list included.
        return ViewerState.BestComments(it)
    }
}
