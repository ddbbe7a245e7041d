/*
 * Maps a Boolean emission to a toolbar-and-bottom-layout state with that visibility.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

internal object BooleanToStateMapper2 : Function<Any, Any> {
    override fun apply(t: Any): Any = ViewerState.ShowToolbarAndBottomLayout(visible = (t as Boolean))
}
