/*
 * Wraps a list of tag search result items in a result items state, as an RxJava mapping function.
 */
package app.search

import io.reactivex.rxjava3.functions.Function

object LoadedListWrapper: Function<List<TagSearchResultTagItem>, SearchState.TagSearchResultItemsState> {
    override fun apply(t: List<TagSearchResultTagItem>): SearchState.TagSearchResultItemsState {
        return SearchState.TagSearchResultItemsState(t)
    }
}
