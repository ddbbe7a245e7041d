/*
 * Drops any incoming value and returns Unit, signalling only that something arrived.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object CommentContentToUnitMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return Unit
    }
}
