package search

object HasSearchResultPredicate : iu.j_2<Any?> {
    override fun test(state: Any?): Boolean {
        // Passes when at least one history entry is present; an empty item list fails.
        return (state as SearchState.SearchItemsState)
            .items
            .any { item -> item is SearchListItem.SearchHistoryListItem }
    }
}
