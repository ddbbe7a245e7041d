/*
 * Sealed state type whose single case holds the current page position, compared by value.
 */
package app.presentation

sealed class PagePositionState {
    data class CurrentPagePositionState(val position: Int) : PagePositionState()
}
