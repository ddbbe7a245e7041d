package search

import app.nav.NavCommand
import app.nav.Route

object ToSearchItemMapper : iu.i_2<Any?, Any?> {
    /**
     * Wraps a tag search route in a navigation command; any other input throws ClassCastException.
     */
    override fun apply(route: Any?): Any? {
        return NavCommand.NavigateToTagSearchResult(
            route as Route.TagSearchResult
        )
    }
}
