package search

object ToSearchStateMapper : iu.i_2<Any?, Any?> {
    override fun apply(data: Any?): Any? {
        // Wraps the items unchanged; only the List type is checked at runtime.
        return SearchState.SearchItemsState(
            data as List<SearchListItem>
        )
    }
}
