/*
 * Turns a keyword/target pair into a SearchTypeChanged that keeps only the target.
 */
package app.zenrerex.search

object EmptyItemMapper : io.reactivex.rxjava3.functions.Function<Any, SearchResult.SearchTypeChanged> {
    override fun apply(t: Any): SearchResult.SearchTypeChanged = t.run {
        // Throws ClassCastException unless the input is a Pair whose second value is a
        // SearchTarget.
        SearchResult.SearchTypeChanged((t as Pair<*, *>).second as SearchTarget)
    }
}
