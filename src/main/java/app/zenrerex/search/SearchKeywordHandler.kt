/*
 * Saves a String keyword to the post tag history and then to the integrated history, then returns
 * Unit.
 */
package app.zenrerex.search

class SearchKeywordHandler(private val viewModel: GalmeRioViewModel2): io.reactivex.rxjava3.functions.Function<Any, Unit> {
    override fun apply(t: Any): Unit = (t as String).let {
        viewModel.postTagRepository.savePostTagSearch(it)
        viewModel.postTagRepository.saveIntegratedSearch(it)
        Unit
    }
}
