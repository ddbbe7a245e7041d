/*
 * Home tab states: the position to open first, and a lifecycle flag for the tab listener.
 */
package app.home2

sealed class TabState {
    data class InitTabState(val position: Int) : TabState()
    data class InitTabListener(val isInitialized: Boolean) : TabState()
}
