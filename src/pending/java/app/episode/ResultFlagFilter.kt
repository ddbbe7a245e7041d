package app.episode

import iu.j_2

object ResultFlagFilter : j_2<ViewerState.ShowAutoScrollState> {
    override fun test(result: ViewerState.ShowAutoScrollState): Boolean {
        // Only shown states pass; hidden ones are dropped here.
        return result.isShown
    }
}
