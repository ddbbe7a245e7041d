/*
 * Wraps a Boolean visibility flag in the initialized episode recycler view state.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Function

object ToFlagMapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val visible = it as Boolean
        return CommentState.InitializedEpisodeRecyclerViewState(visible)
    }
}
