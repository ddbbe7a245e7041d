/*
 * Turns a SearchByKeyword query into a keyword-to-type pair; any other input throws
 * ClassCastException.
 */
package app.zenrerex.search

object SearchInputPairMapper : io.reactivex.rxjava3.functions.Function<Any, Pair<String, SearchTarget>> {
    override fun apply(it: Any): Pair<String, SearchTarget> = (it as SearchQuery.SearchByKeyword).let { query ->
        query.keyword to query.type
    }
}
