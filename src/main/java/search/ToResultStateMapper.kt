/*
 * Wraps a Boolean in SearchState.KeywordState as hasKeyword; non-Boolean input fails the cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ToResultStateMapper : Function<Any, Any> {
    override fun apply(visibility: Any): Any {
        return SearchState.KeywordState(
            hasKeyword = visibility as Boolean
        )
    }
}
