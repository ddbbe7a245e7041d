package app.zenrerex

import app.nav.Route

class NavigateStateLambda {
    private var state: Route? = null

    // Ignores the screen and yields the route
    suspend operator fun invoke(screen: Route.HomeTab.ZenreRex, route: Route): Route? {
        // Each call overwrites state, so it holds only the latest route.
        state = route
        return state
    }
}
