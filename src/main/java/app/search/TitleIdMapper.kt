/*
 * Turns a title click into a title route built from the clicked search result's id.
 */
package app.search

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TitleIdMapper: Function<SearchAction.TitleClick, Route.Title2> {
    override fun apply(it: SearchAction.TitleClick): Route.Title2 {
        return Route.Title2(it.search.id)
    }
}
