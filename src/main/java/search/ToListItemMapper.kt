/*
 * Wraps a list of title result items in SearchState.PelveViaResultsState; the cast checks only
 * that the input is a List.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ToListItemMapper : Function<Any, Any> {
    override fun apply(data: Any): Any {
        return SearchState.PelveViaResultsState(
            data as List<SearchListItem.Result.Title>
        )
    }
}
