package search

import app.nav.NavCommand
import app.nav.Route

object ToSearchHistoryMapper : iu.i_2<Any?, Any?> {
    override fun apply(route: Any?): Any? {
        // Wraps a title route as a navigation command; other routes throw ClassCastException.
        return NavCommand.NavigateToTitle(
            route as Route.Title2
        )
    }
}
