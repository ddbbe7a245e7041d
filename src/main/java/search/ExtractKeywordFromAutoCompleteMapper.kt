/*
 * Maps a SearchAction.Search.History action to its keyword; any other input fails the cast with
 * ClassCastException.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ExtractKeywordFromAutoCompleteMapper : Function<Any, Any> {
    override fun apply(action: Any): Any {
        return (action as SearchAction.Search.History)
            .keyword
    }
}
