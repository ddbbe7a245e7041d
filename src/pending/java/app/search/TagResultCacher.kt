package app.search

import com.vellenor.data.remote.model.response.SearchResponse

/**
 * Replaces any earlier result for this tag with the latest list.
 */
class TagResultCacher(private val viewModel: SearchViewModel2, private val tag: String): (List<SearchResponse>) -> Unit {
    override fun invoke(it: List<SearchResponse>) {
        viewModel.tagSearchCache[tag] = it
    }
}
