/*
 * Wraps a Boolean in a video UI state; any other input fails the cast.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object BooleanToStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return HomeUiState.VideoState(t as Boolean)
    }

}
