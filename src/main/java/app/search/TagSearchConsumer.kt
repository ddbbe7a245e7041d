/*
 * Starts a search for the tag a page position points to, caching the results and handing them,
 * with the full tag list, to SearchTagGroupConsumer.
 */
package app.search

import app.extensions.mapResponseFlow
import app.extensions.subscribeBy
import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.functions.Consumer

class TagSearchConsumer(private val viewModel: SearchViewModel2): Consumer<Pair<Int, List<SearchTag>>> {
    override fun accept(it: Pair<Int, List<SearchTag>>) {
        val (position, tags) = it
        // The position must be a valid index: with position 1 and tags [a, b], tag b is searched.
        val tag = tags[position].tag
        viewModel.searchRepository
            .searchByTag(tag)
            .mapResponseFlow(TagResultCacher(viewModel, tag))
            .doOnNext(SearchTagGroupConsumer(tags, viewModel))
            .subscribeBy()
    }
}
