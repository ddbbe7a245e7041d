package app.zenrerex.search

object SearchResultFormMapper : iu.i_2<Any, SearchResultState> {
    /**
     * Wraps a SearchResultModel as form state; any other input throws.
     */
    override fun apply(t: Any): SearchResultState = (t as SearchResultModel).run {
        SearchResultState.SearchResultForm(this)
    }
}
