/*
 * Wraps a tag-list route in the navigation command that opens that tag list, passing the route
 * through unchanged.
 */
package app.episode

import app.nav.NavCommand.NavigateToZenreRexTagList
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ChargeStateMapper: Function<Route.HomeTab.ZenreRex.TagList, NavigateToZenreRexTagList> {
    override fun apply(route: Route.HomeTab.ZenreRex.TagList): NavigateToZenreRexTagList {
        return NavigateToZenreRexTagList(route)
    }
}
