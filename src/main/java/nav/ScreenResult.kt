package nav

import app.nav.Route

/**
 * A result another screen returns to the one that opened it.
 */
sealed class ScreenResult {
    /**
     * A creator picked in the creator's sheet, as the route to the creator's titles.
     */
    data class CreatorSelected(val creatorId: Route.PelveViaResult) : ScreenResult()
    data class TagSelected(val tag: String) : ScreenResult()
}
