/*
 * Wraps a String emission in a ShowToast event; other types fail the cast.
 */
package coin2

import app.nav.UiEvent
import io.reactivex.rxjava3.functions.Function

internal object StringMapper : Function<Any, UiEvent.ShowToast> {
    override fun apply(t: Any): UiEvent.ShowToast = UiEvent.ShowToast(t as String)
}
