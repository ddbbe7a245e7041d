/*
 * Passes a (items state, keyword) pair only when the keyword is non-empty and the item list holds
 * an EmptySearchListItem, so an empty list always fails.
 */
package search

import io.reactivex.rxjava3.functions.Predicate

object HasKeywordResultPredicate : Predicate<Any> {
    override fun test(pair: Any): Boolean {
        pair as Pair<SearchState.SearchItemsState, String>
        return pair.first.items.any { item ->
            item is SearchListItem.EmptySearchListItem && pair.second.isNotEmpty()
        }
    }
}
