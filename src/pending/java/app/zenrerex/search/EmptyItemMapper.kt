package app.zenrerex.search

object EmptyItemMapper : iu.i_2<Any, SearchResult.SearchTypeChanged> {
    override fun apply(t: Any): SearchResult.SearchTypeChanged = t.run {
        // Keeps only the target from the pair; the keyword is dropped.
        SearchResult.SearchTypeChanged((t as Pair<*, *>).second as SearchTarget)
    }
}
