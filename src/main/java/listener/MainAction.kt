package listener

/**
 * A screen that MainActivity asks to reload its content.
 */
interface MainAction {
    fun onReloadRequested()
}
