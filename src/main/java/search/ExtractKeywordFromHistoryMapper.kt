/*
 * Maps a SearchAction.Search.Keyword action to its keyword; any other input fails the cast with
 * ClassCastException.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ExtractKeywordFromHistoryMapper : Function<Any, Any> {
    override fun apply(action: Any): Any {
        return (action as SearchAction.Search.Keyword)
            .keyword
    }
}
