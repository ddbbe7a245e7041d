/*
 * Turns a pair of page index and tag list into the current page state, keeping the index and
 * ignoring the list.
 */
package app.search

import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.functions.Function

object PagePositionMapper: Function<Pair<Int, List<SearchTag>>, SearchState.CurrentPagePositionState> {
    override fun apply(it: Pair<Int, List<SearchTag>>): SearchState.CurrentPagePositionState {
        val (position, _) = it
        return SearchState.CurrentPagePositionState(position)
    }
}
