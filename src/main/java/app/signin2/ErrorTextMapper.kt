/*
 * Wraps error text in a ShowToast; an item that is not a String makes the cast throw.
 */
package app.signin2

import app.nav.UiEvent

object ErrorTextMapper : io.reactivex.rxjava3.functions.Function<Any, UiEvent.ShowToast> {
    override fun apply(event: Any): UiEvent.ShowToast {
        val errorText = event as String
        return UiEvent.ShowToast(errorText)
    }
}
