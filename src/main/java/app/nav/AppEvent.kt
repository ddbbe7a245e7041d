package app.nav

/**
 * App-wide events that screens react to.
 */
sealed class AppEvent {
    /** A free item (rent ticket) reached the reader. */
    object FreeItemReceived : AppEvent()
}
