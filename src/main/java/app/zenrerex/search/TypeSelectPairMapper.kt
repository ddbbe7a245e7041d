/*
 * Turns a SearchByType query into a keyword-to-type pair, the same shape SearchInputPairMapper
 * gives for keyword queries.
 */
package app.zenrerex.search

object TypeSelectPairMapper : io.reactivex.rxjava3.functions.Function<Any, Pair<String, SearchTarget>> {
    override fun apply(it: Any): Pair<String, SearchTarget> = it.run {
        it as SearchQuery.SearchByType
    }.let {
        it.keyword to it.type
    }
}
