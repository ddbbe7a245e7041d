/*
 * Wraps a Boolean in a ShowToolbarTitle state, passing the value through unchanged.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Function

object BooleanToActionMapper : Function<Boolean, ContentState.ShowToolbarTitle> {

    override fun apply(show: Boolean): ContentState.ShowToolbarTitle {
        return ContentState.ShowToolbarTitle(show)
    }
}
