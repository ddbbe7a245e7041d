/*
 * Turns a boolean into the pick-popup visibility state.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Function
object ToToolbarStateMapper : Function<Boolean, ContentState.ShowPickPopup> {
    override fun apply(it: Boolean): ContentState.ShowPickPopup =
        ContentState.ShowPickPopup(it)
}
