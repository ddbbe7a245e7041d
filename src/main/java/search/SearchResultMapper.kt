/*
 * Converts a (responses, keyword) pair into search list items through the view model. It passes
 * true where SearchResultFilter passes false, and keeps every item kind.
 */
package search

import io.reactivex.rxjava3.functions.Function

import com.vellenor.data.remote.model.response.SearchResponse

class SearchResultMapper(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        pair as Pair<List<SearchResponse>, String>
        return repository.toSearchResultItems(pair.first, pair.second, true)
    }
}
