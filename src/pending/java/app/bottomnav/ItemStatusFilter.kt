/*
 * Passes an item click only when its itemId maps to position 4. The unconditional cast throws
 * ClassCastException for other input types.
 */
package app.bottomnav

import io.reactivex.rxjava3.functions.Predicate

class ItemStatusFilter<T>(private val viewModel: BottomNavigationViewModel2) :
    Predicate<T> {
    override fun test(t: T): Boolean = t.let { it as BottomNavigationEvent.BottomNavigationItemClicked }.run {
        viewModel.bottomNavigationResourcesProvider.getPosition(itemId) == 4
    }
}
