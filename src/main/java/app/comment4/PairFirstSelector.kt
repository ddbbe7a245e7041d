/*
 * Extracts a pair's first element, which must be a group-comments state.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Function

object PairFirstSelector : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val pair = it as Pair<*, *>
        return pair.first as CommentState.GroupCommentsState
    }
}
