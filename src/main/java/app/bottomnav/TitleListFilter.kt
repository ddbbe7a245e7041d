package app.bottomnav

import io.reactivex.rxjava3.functions.Predicate

class TitleListFilter<T>(private val viewModel: BottomNavigationViewModel2) :
    Predicate<T> {
    /**
     * Casts unconditionally, so every input must be a BottomNavigationItemClicked.
     */
    override fun test(t: T): Boolean = t.let { it as BottomNavigationEvent.BottomNavigationItemClicked }.run {
        viewModel.bottomNavigationResourcesProvider.getNavigationName(itemId) == "TITLELIST"
    }
}
