/*
 * Closed set of page events: Initial carries no data, while PageChanged carries a position.
 */
package app.presentation

sealed class PageEvent {

    class Initial : PageEvent()

    class PageChanged(val position: Int) : PageEvent()
}
