package app.comment4

import iu.i_2

/**
 * Expects a pair whose second is CommentTotalElements2; a count of 4 yields 5.
 */
object IncrementCountMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val pair = it as Pair<*, *>
        return (pair.second as CommentState.CommentTotalElements2).count + 1
    }
}
