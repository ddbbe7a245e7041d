/*
 * Wraps a Route.Title2 in a NavigateToTitle command; any other route fails the cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.nav.NavCommand
import app.nav.Route

object ToSearchHistoryMapper : Function<Any, Any> {
    override fun apply(route: Any): Any {
        return NavCommand.NavigateToTitle(
            route as Route.Title2
        )
    }
}
