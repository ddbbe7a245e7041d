/*
 * Loads one page of tag talks for a PagingState and feeds the result back into the
 * PostTagViewModel. When the page is 1, the handler first resets the view model's tag talks and
 * pushes a zeroed RecommendPagingState into pagingRelay. When viewModel.hasNext is true, it
 * returns Observable.just(Unit) and sends no request. Otherwise it fetches the page from
 * zenreRexRepository, keeps only the successes, builds FeedItems from the payloads, and then
 * publishes both a RecommendPagingState and the items.
 */
package app.feed.model

import app.extensions.mapResponseFlow
import app.extensions.successes
import app.feed.model.PostTagViewModel.Companion.resetTagTalks
import io.reactivex.rxjava3.core.Observable
import com.vellenor.data.remote.model.response.ZenreRexResponse

internal class ZenreRexActionHandler(
    private val viewModel: PostTagViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        o as PostListState.PagingState
        val currentPage = o.page
        // Loading the first page starts the list over
        if (currentPage == 1) {
            viewModel.resetTagTalks()
            // Paging starts over too: a load-more before page 1's answer (a new view's scroll listener) asks for page 1.
            viewModel.pagingRelay.accept(PostListState.RecommendPagingState(page = 0, pageCount = 0, modelTrackingLog = emptyMap()))
        }
        // hasNext holds the last flag from the previous response, which is set below, so the
        // outcome of one call decides whether the next call fetches.
        return if (viewModel.hasNext) {
            Observable.just(Unit)
        } else {
            viewModel.zenreRexRepository.fetchTagTalks(currentPage).successes().mapResponseFlow {
                // The flag is stored before the items are built, so any later call on this handler
                // already sees it.
                viewModel.hasNext = it.last
                val items = mutableListOf<FeedItem>()
                var modelTrackingLog = emptyMap<String, String>()
                // A null payload, or one that is neither PopularTag nor RecommendedPosts, adds
                // nothing to the list.
                it.posts.map { zenreRex ->
                    zenreRex.payload?.let { payload ->
                        when (payload) {
                            is ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag -> {
                                // An empty PopularTag list adds no PopularTags item.
                                if (payload.list.isNotEmpty()) {
                                    items.add(FeedItem.PopularTags(payload))
                                }
                            }

                            is ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.RecommendedPosts -> {
                                payload.list.forEach { post ->
                                    items.add(FeedItem.PostEntry(post, false))
                                }
                                // If one response holds several RecommendedPosts payloads, the
                                // tracking log of the last one is kept.
                                modelTrackingLog = payload.modelTrackingLog
                            }

                            else -> {}
                        }
                    }
                }
                // pageCount counts only PostEntry items, so PopularTags items are left out. For
                // example, one tag block plus 20 posts gives a pageCount of 20.
                val data = PostListState.RecommendPagingState(
                    page = currentPage,
                    pageCount = items.filterIsInstance<FeedItem.PostEntry>().size,
                    modelTrackingLog = modelTrackingLog
                )
                // pagingRelay receives the page state before updatePostTags gets the items, which
                // are passed as a fresh ArrayList copy of the local list.
                viewModel.pagingRelay.accept(data)
                viewModel.updatePostTags(ArrayList(items))
                Unit
            }
        }
    }
}
