/*
 * Yields the position just before the last visible item: a last position of 7 gives 6.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object PreviousPositionMapper : Function<EpisodeEvent.VisibleItemPosition, Int> {
    override fun apply(event: EpisodeEvent.VisibleItemPosition) = event.lastVisibleItemPosition - 1
}
