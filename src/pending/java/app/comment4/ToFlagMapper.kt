package app.comment4

import iu.i_2

/**
 * Wraps the Boolean flag in InitializedEpisodeRecyclerViewState; non-Boolean input throws
 * ClassCastException.
 */
object ToFlagMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val visible = it as Boolean
        return CommentState.InitializedEpisodeRecyclerViewState(visible)
    }
}
