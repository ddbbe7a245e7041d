/*
 * Bottom navigation input events; the only one is a click carrying the tapped item's id.
 */
package app.bottomnav

sealed class BottomNavigationEvent {
    data class BottomNavigationClicked(val itemId: Int) : BottomNavigationEvent()
}
