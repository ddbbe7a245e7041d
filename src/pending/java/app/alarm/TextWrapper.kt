package app.alarm

import app.nav.UiEvent
import functions.Function

/**
 * Wraps an already formatted message, unchanged, into a toast event.
 */
object TextWrapper : Function<String, UiEvent.ShowToast> {
    override fun apply(text: String): UiEvent.ShowToast {
        return UiEvent.ShowToast(text = text)
    }
}
