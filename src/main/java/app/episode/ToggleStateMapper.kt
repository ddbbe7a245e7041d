/*
 * Maps BGM state to a toggle state that is visible exactly when BGM is not playing.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

internal object ToggleStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any = ViewerState.ToggleState(visible = !(t as ViewerState.BgmState).isPlaying)
}
