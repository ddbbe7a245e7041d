/*
 * Converts search responses into list items through the view model, using the PelveViaResult
 * route's name as the keyword and false as the flag. It then keeps only
 * SearchListItem.Result.Title entries.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.nav.Route
import com.vellenor.data.remote.model.response.SearchResponse

class SearchResultFilter(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        pair as Pair<List<SearchResponse>, Route.PelveViaResult>
        val items = repository.toSearchResultItems(pair.first, pair.second.name, false)
        return items.filterIsInstance<SearchListItem.Result.Title>()
    }
}
