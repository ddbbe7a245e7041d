/*
 * Wraps any SearchResultModel in a SearchResultForm state; other input throws ClassCastException.
 */
package app.zenrerex.search

object SearchResultFormMapper : io.reactivex.rxjava3.functions.Function<Any, SearchResultState.SearchResultForm> {
    override fun apply(t: Any): SearchResultState.SearchResultForm = (t as SearchResultModel).run {
        SearchResultState.SearchResultForm(this)
    }
}
