/*
 * Passes a SearchItemsState only when at least one item is a SearchHistoryListItem; an empty item
 * list fails.
 */
package search

import io.reactivex.rxjava3.functions.Predicate

object HasSearchResultPredicate : Predicate<Any> {
    override fun test(state: Any): Boolean {
        return (state as SearchState.SearchItemsState)
            .items
            .any { item -> item is SearchListItem.SearchHistoryListItem }
    }
}
