/*
 * Wraps a list of search list items in SearchState.SearchItemsState; the cast checks only that the
 * input is a List.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ToSearchStateMapper : Function<Any, Any> {
    override fun apply(data: Any): Any {
        return SearchState.SearchItemsState(
            data as List<SearchListItem>
        )
    }
}
