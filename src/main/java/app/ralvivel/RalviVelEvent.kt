package app.ralvivel

/**
 * Actions of the reader letter screen.
 */
sealed class RalviVelEvent {
    /** The whole text of the editor after an edit. */
    data class ContentChanged(val display: String) : RalviVelEvent()

    /** The send button was clicked. */
    class Submitted : RalviVelEvent()

    /** The screen was asked to close (system back). */
    class Cancelled : RalviVelEvent()

    /** Leaving was confirmed. */
    class BackClicked : RalviVelEvent()
}
