package app.bottomnav

import app.nav.Route

class BadgeCountMapper(private val viewModel: BottomNavigationViewModel2) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    /**
     * Input must be a Pair of tab and route. first is observed, and second becomes prevScreen.
     */
    override fun apply(o: Any): Any = (o as Pair<Route.HomeTab, Route>).run {
        // Maps each badge item id to the initial navigation item
        viewModel
            .bottomNavigationResourcesProvider
            .observeBadgeCount(first)
            .map(BottomNavigationItemMapper(first, second))
    }

}
