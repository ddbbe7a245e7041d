package app.search

import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.functions.Function

/**
 * Passes the refreshed tags as is into TagSearchResultTagState.
 */
object RefreshedListWrapper: Function<MutableList<SearchTag>, SearchState.TagSearchResultTagState> {
    override fun apply(t: MutableList<SearchTag>): SearchState.TagSearchResultTagState {
        return SearchState.TagSearchResultTagState(t)
    }
}
