/*
 * Turns each Int emitted upstream into an InitialBottomNavigationItem, using that Int as itemId
 * alongside the two routes fixed at construction; non-Int input fails the cast.
 */
package app.bottomnav

import app.bottomnav.BottomNavigationState.InitialBottomNavigationItem
import app.nav.Route

class BottomNavigationItemMapper(private val tabScreen: Route.HomeTab, private val prevScreen: Route) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): InitialBottomNavigationItem = InitialBottomNavigationItem(o as Int, tabScreen, prevScreen)

}
