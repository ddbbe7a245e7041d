/*
 * Gives the position just after the last visible item, so position 7 yields 8.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object NextIndexMapper : Function<EpisodeEvent.VisibleItemPosition, Int> {

    override fun apply(t: EpisodeEvent.VisibleItemPosition): Int =
            t.lastVisibleItemPosition + 1
}
