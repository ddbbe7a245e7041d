/*
 * Rx mapper that puts a list of search tag items, unchanged, into the ItemsState UI state.
 */
package app.search2

import io.reactivex.rxjava3.functions.Function
/**
 * {@link SearchTagItem} 상태 매핑하기 위한 매퍼
 */
object ItemsStateMapper : Function<List<SearchTagItem>, SearchState.ItemsState> {

    override fun apply(searchTagItems: List<SearchTagItem>): SearchState.ItemsState {
        return SearchState.ItemsState(searchTagItems)
    }
}
