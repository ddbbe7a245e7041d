/*
 * Maps each event to a new stream that pairs the latest search keywords with the latest
 * recommended search tags from the repository.
 */
package search

import io.reactivex.rxjava3.functions.Function

import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.core.Observable

class LoadSearchTagsMapper(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(event: Any): Any {
        // combineLatest emits nothing until both sources have emitted once, and
        // distinctUntilChanged drops any pair equal to the one before it.
        return Observable.combineLatest(
                repository.searchRepository.getSearchKeywords(),
                repository.searchRepository
                    .getSearchTags(type = SearchTag.Type.Recommended)
            ) { t1, t2 -> t1 to t2 }.distinctUntilChanged()
    }
}
