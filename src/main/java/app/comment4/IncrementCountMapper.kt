package app.comment4

import io.reactivex.rxjava3.functions.Function as i_2

/**
 * Expects a pair whose second is CommentTotalElements; a count of 4 yields 5.
 */
object IncrementCountMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val pair = it as Pair<*, *>
        return (pair.second as CommentState.CommentTotalElements).count + 1
    }
}
