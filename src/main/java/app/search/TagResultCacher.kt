/*
 * Stores successful search results in the view model's cache under its tag; any other result
 * leaves the cache unchanged.
 */
package app.search

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchResponse

class TagResultCacher(private val viewModel: SearchViewModel2, private val tag: String): (ResponseResult<List<SearchResponse>>) -> Unit {
    override fun invoke(it: ResponseResult<List<SearchResponse>>) {
        if (it is ResponseResult.Success) viewModel.tagSearchCache[tag] = it.data
    }
}
