/*
 * Wraps a query string in SearchState.SearchKeywordState; non-String input fails the cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ToKeywordStateMapper : Function<Any, Any> {
    override fun apply(query: Any): Any {
        return SearchState.SearchKeywordState(
            keyword = query as String
        )
    }
}
