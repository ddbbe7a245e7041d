package search

import app.nav.Route

object ExtractTitleMapper : iu.i_2<Any?, Any?> {
    override fun apply(route: Any?): Any? {
        // Reads the keyword carried by the search tab route; other routes throw.
        return (route as Route.HomeTab.Search).keyword
    }
}
