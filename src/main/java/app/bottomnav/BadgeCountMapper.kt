package app.bottomnav

import app.nav.Route

class BadgeCountMapper(private val viewModel: BottomNavigationViewModel2) : iu.i_2<Any, Any> {

    /**
     * Input must be a Pair of tab and route. first is observed, and second becomes prevScreen.
     */
    override fun apply(o: Any): Any = (o as Pair<Route.Tab, Route>).run {
        // Maps each badge item id to the initial navigation item
        ru.x_2(
            viewModel
                .bottomNavigationResourcesProvider
                .observeBadgeCount(first),
            BottomNavigationItemMapper(first, second)
        )
    }

}
