/*
 * Passes only when the new last visible position is strictly beyond the stored maximum: 8 over 7
 * passes, but 7 over 7 does not.
 */
package app.episode

import io.reactivex.rxjava3.functions.Predicate

object VisibleItemPastThreshold : Predicate<Pair<EpisodeEvent.VisibleItemPosition, ViewerState.MaxLastVisibleItemPositionState>> {
    override fun test(pair: Pair<EpisodeEvent.VisibleItemPosition, ViewerState.MaxLastVisibleItemPositionState>): Boolean {
        val (visibleItem, maxPositionState) = pair
        return visibleItem.lastVisibleItemPosition > maxPositionState.lastVisibleItemPosition
    }
}
