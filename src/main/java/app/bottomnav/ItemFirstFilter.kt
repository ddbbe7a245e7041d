/*
 * Passes a click event only when the provider's getIconResId returns exactly 1 for the clicked
 * item id.
 */
package app.bottomnav

import app.bottomnav.BottomNavigationEvent.BottomNavigationClicked

class ItemFirstFilter(private val viewModel: BottomNavigationViewModel2) : io.reactivex.rxjava3.functions.Predicate<Any> {

    /**
     * Any input that is not a BottomNavigationClicked fails the cast here instead of returning
     * false.
     */
    override fun test(o: Any): Boolean = viewModel
        .bottomNavigationResourcesProvider
        .getIconResId((o as BottomNavigationClicked).itemId) == 1

}
