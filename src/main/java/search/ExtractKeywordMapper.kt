package search

import io.reactivex.rxjava3.functions.Function

object ExtractKeywordMapper : Function<Any, Any> {
    override fun apply(
        action: Any
    ): Any {
        // Any action other than a search response throws ClassCastException here.
        return (action as SearchAction.SearchIdAction.SearchResponseAction).keyword
    }
}
