package app.zenrerex.search

class SearchKeywordHandler(private val viewModel: GalmeRioViewModel2): iu.i_2<Any, Unit> {
    /**
     * Records the keyword in both search histories; non-String input throws.
     */
    override fun apply(t: Any): Unit = (t as String).let {
        viewModel.postTagRepository.savePostTagSearch(it)
        viewModel.postTagRepository.saveIntegratedSearch(it)
        Unit
    }
}
