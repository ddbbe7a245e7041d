/*
 * Maps every bottom navigation click to false, whatever item was clicked.
 */
package app.bottomnav

import io.reactivex.rxjava3.functions.Function

object AlwaysFalseMapper : Function<BottomNavigationEvent.BottomNavigationClicked, Boolean> {
    override fun apply(t: BottomNavigationEvent.BottomNavigationClicked): Boolean = false
}
