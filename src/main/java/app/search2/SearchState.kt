/*
 * Search screen UI states: loading, the tag items shown, and a clicked item.
 */
package app.search2

/**
 * 검색 화면 UI 상태
 */
sealed class SearchState {

    object Loading : SearchState()

    data class ItemsState(
        val items: List<SearchTagItem>
    ) : SearchState()

    data class ItemClickState(
        val item: SearchTagItem
    ) : SearchState()
}
