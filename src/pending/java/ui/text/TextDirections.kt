/*
 * Maps integer direction codes to Android text-direction heuristics, and exposes a shared
 * TextDirectionHelper instance and a (0, 0) pair.
 */
package ui.text

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

object TextDirections {
    val directionHelper = TextDirectionHelper()
    val zeroPair = Pair(0, 0)

    /**
     * Codes 0 to 5 each select one heuristic; for example, 3 gives FIRSTSTRONG_RTL, while -1 or 6
     * falls back to FIRSTSTRONG_LTR, the same as code 2.
     */
    fun heuristicFor(direction: Int): TextDirectionHeuristic = when (direction) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
