package app.base

/**
 * A list row holding a resource (a timer, an auto-scroll) that the list releases when the row
 * leaves the window.
 */
interface Releasable {
    fun release()
}
