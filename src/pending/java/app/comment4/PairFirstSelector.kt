package app.comment4

import iu.i_2

/**
 * Returns the pair's first element, which must be a GroupCommentsState, or the cast throws.
 */
object PairFirstSelector : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val pair = it as Pair<*, *>
        return pair.first as CommentState.GroupCommentsState
    }
}
