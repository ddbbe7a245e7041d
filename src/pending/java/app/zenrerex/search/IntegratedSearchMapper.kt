package app.zenrerex.search

object IntegratedSearchMapper : iu.i_2<Any, SearchResultModel> {
    /**
     * Wraps the keyword unchanged; non-String input throws ClassCastException.
     */
    override fun apply(t: Any): SearchResultModel = (t as String).run {
        SearchResultModel.IntegratedSearch(this)
    }
}
