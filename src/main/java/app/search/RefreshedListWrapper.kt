/*
 * Wraps a list of search tags in a tag result state, as an RxJava mapping function for stream
 * transformations.
 */
package app.search

import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.functions.Function

object RefreshedListWrapper: Function<List<SearchTag>, SearchState.TagSearchResultTagState> {
    override fun apply(t: List<SearchTag>): SearchState.TagSearchResultTagState {
        return SearchState.TagSearchResultTagState(t)
    }
}
