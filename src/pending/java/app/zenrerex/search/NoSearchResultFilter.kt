package app.zenrerex.search

class NoSearchResultFilter(private val viewModel: GalmeRioViewModel2): iu.j_2<Any> {
    /**
     * Ignores t; returns true only while searchResult.d() returns null.
     */
    override fun test(t: Any): Boolean {
        return viewModel.searchResult.d() == null
    }
}
