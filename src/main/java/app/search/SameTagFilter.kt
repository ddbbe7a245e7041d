/*
 * Passes a page change only when its position differs from the last published page position, so
 * choosing the current page again is dropped.
 */
package app.search

import io.reactivex.rxjava3.functions.Predicate

object SameTagFilter : Predicate<Pair<SearchAction.PagePositionChange, SearchState.CurrentPagePositionState>> {
    override fun test(it: Pair<SearchAction.PagePositionChange, SearchState.CurrentPagePositionState>): Boolean {
        val (actionPosition, latestPosition) = it
        return actionPosition.position != latestPosition.position
    }
}
