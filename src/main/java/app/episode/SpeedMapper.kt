/*
 * Turns a numeric speed into a smooth-scroll state, truncating it with toInt.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object SpeedMapper : Function<Number, Any> {
    override fun apply(speed: Number) = ViewerState.SmoothScroll(position = speed.toInt())
}
