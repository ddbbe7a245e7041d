/*
 * Maps a Route.HomeTab.Search route to the keyword it carries; any other route fails the cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.nav.Route

object ExtractTitleMapper : Function<Any, Any> {
    override fun apply(route: Any): Any {
        return (route as Route.HomeTab.Search).keyword
    }
}
