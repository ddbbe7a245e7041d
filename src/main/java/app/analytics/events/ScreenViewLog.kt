package app.analytics.events

import app.nav.Route

/**
 * Logs a view of the given screen.
 */
class ScreenViewLog(val screen: Route)
