/*
 * Wraps each incoming Boolean as a TitleListBadge visibility flag; any non-Boolean input throws
 * ClassCastException.
 */
package app.bottomnav

import app.bottomnav.BottomNavigationState.TitleListBadge

object BooleanToBadgeMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): TitleListBadge = TitleListBadge(o as Boolean)

}
