package search

object ExtractKeywordFromAutoCompleteMapper : iu.i_2<Any?, Any?> {
    override fun apply(action: Any?): Any? {
        // Takes the keyword from a history deletion action; other actions throw.
        return (action as SearchAction.SearchDeletion.SearchHistoryDeletion)
            .searchHistory.keyword
    }
}
