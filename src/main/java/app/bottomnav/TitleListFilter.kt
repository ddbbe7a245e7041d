package app.bottomnav

import io.reactivex.rxjava3.functions.Predicate

class TitleListFilter<T : Any>(private val viewModel: BottomNavigationViewModel2) :
    Predicate<T> {
    /**
     * Casts unconditionally, so every input must be a BottomNavigationClicked.
     */
    override fun test(t: T): Boolean = t.let { it as BottomNavigationEvent.BottomNavigationClicked }.run {
        viewModel.bottomNavigationResourcesProvider.getTabTitle(itemId) == "TITLELIST"
    }
}
