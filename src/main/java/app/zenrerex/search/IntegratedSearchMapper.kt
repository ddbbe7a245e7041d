/*
 * Wraps a String keyword in SearchResultModel.IntegratedSearch; non-String input throws
 * ClassCastException.
 */
package app.zenrerex.search

object IntegratedSearchMapper : io.reactivex.rxjava3.functions.Function<Any, SearchResultModel> {
    override fun apply(t: Any): SearchResultModel = (t as String).run {
        SearchResultModel.IntegratedSearch(this)
    }
}
