package app.util

import kotlin.math.roundToInt

/**
 * Turns a scroll position with its fraction into the nearest page: 1.5 (halfway from page 1 to 2)
 * gives 2, 1.4 gives 1.
 */
object ProgressPolicy {
    @JvmStatic
    fun toPage(position: Float): Int = position.roundToInt()
}
