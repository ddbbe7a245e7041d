package search

object HasKeywordResultPredicate : iu.j_2<Any?> {
    override fun test(pair: Any?): Boolean {
        pair as Pair<SearchState.SearchItemsState, String>
        // True only when an empty-result item exists and the paired keyword is non-empty.
        return pair.first.items.any { item ->
            item is SearchListItem.EmptySearchListItem && pair.second.isNotEmpty()
        }
    }
}
