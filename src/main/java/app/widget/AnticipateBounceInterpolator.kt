/*
 * Maps animation progress in three pieces: an anticipate curve squeezed into the first part, then
 * two parabolas that dip below 1 and return, which gives a bounce at the end.
 */
package app.widget

import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator

class AnticipateBounceInterpolator : Interpolator {

    val anticipateInterpolator = AnticipateInterpolator()

    override fun getInterpolation(input: Float): Float {
        return when {
            input < 0.7408f ->
                anticipateInterpolator.getInterpolation(input / 0.7408f)
            // At 0.7408 and 0.9644 the offset is ±0.1118, so 0.1118² × 8 + 0.9 ≈ 1.0, which joins
            // the pieces; the lowest point is 0.9 at 0.8526.
            input < 0.9644f -> {
                val clippedInput = input - 0.8526f
                (clippedInput * clippedInput * 8f) + 0.9f
            }
            else -> {
                (8f * (input - 0.9644f) * (input - 1.0f)) + 1.0f
            }
        }
    }
}
