/*
 * Passes an auto-scroll state only when its speed is above zero; zero and negative speeds are
 * dropped.
 */
package app.episode

import app.episode.ViewerState.AutoScrollState
import io.reactivex.rxjava3.functions.Predicate

object PositiveCountFilter : Predicate<AutoScrollState> {
    override fun test(it: AutoScrollState): Boolean {
        return it.speed > 0
    }
}
