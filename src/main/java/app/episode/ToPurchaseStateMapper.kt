/*
 * Copies the first and last visible item positions from the scroll event into the viewer state of
 * the same name, keeping their order.
 */
package app.episode

import app.episode.ViewerState.VisibleItemPosition
import io.reactivex.rxjava3.functions.Function

object ToPurchaseStateMapper : Function<EpisodeEvent.VisibleItemPosition, VisibleItemPosition> {
    override fun apply(it: EpisodeEvent.VisibleItemPosition): VisibleItemPosition {
        return VisibleItemPosition(it.firstVisibleItemPosition, it.lastVisibleItemPosition)
    }
}
