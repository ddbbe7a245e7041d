package search

object ExtractKeywordFromHistoryMapper : iu.i_2<Any?, Any?> {
    override fun apply(action: Any?): Any? {
        // Reads the keyword from a keyword deletion action; other actions throw.
        return (action as SearchAction.SearchDeletion.SearchKeywordDeletion)
            .searchKeyword.keyword
    }
}
