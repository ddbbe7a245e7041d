/*
 * Wraps a message string in a ShowToast event; this is the last step of observeLoading.
 */
package app.alarm

import app.nav.UiEvent
import io.reactivex.rxjava3.functions.Function

object TextWrapper : Function<String, UiEvent.ShowToast> {
    override fun apply(text: String): UiEvent.ShowToast {
        return UiEvent.ShowToast(message = text)
    }
}
