/*
 * Wraps a Route.TagSearchResult in a NavigateToTagSearchResult command; any other route fails the
 * cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.nav.NavCommand
import app.nav.Route

object ToSearchItemMapper : Function<Any, Any> {
    override fun apply(route: Any): Any {
        return NavCommand.NavigateToTagSearchResult(
            route as Route.TagSearchResult
        )
    }
}
