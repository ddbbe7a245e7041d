/*
 * Wraps a message string in a show-toast UI event, using the text as is.
 */
package app.session

import app.nav.UiEvent
import io.reactivex.rxjava3.functions.Function

object StringKeyMapper : Function<String, UiEvent.ShowToast> {
    override fun apply(it: String): UiEvent.ShowToast {
        return UiEvent.ShowToast(it)
    }
}
