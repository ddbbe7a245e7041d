package search

object ToKeywordStateMapper : iu.i_2<Any?, Any?> {
    override fun apply(query: Any?): Any? {
        // The raw query becomes the keyword unchanged, with no trimming or emptiness check.
        return SearchState.SearchKeywordState(
            keyword = query as String
        )
    }
}
