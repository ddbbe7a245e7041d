/*
 * Drops the page state from a paired page change and page state, keeping only the page-change
 * action for later steps.
 */
package app.search

import io.reactivex.rxjava3.functions.Function

object ClickedPositionMapper: Function<Pair<SearchAction.PagePositionChange, SearchState.CurrentPagePositionState>, SearchAction.PagePositionChange> {
    override fun apply(it: Pair<SearchAction.PagePositionChange, SearchState.CurrentPagePositionState>): SearchAction.PagePositionChange {
        val (clickedPosition, _) = it
        return clickedPosition
    }
}
