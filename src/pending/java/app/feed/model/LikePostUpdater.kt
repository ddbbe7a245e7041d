/*
 * Builds a liked copy of a post entry and swaps it into the view model's list relay, matching
 * entries by text. It returns the new entry.
 */
package app.feed.model

import iu.i_2

class LikePostUpdater(private val viewModel: PostTagViewModel) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val zenreRexItem = t as FeedItem.PostEntry
        val newTagTalks =
            FeedItem.PostEntry(zenreRexItem.post.likePost(), false)

        // Only PostEntry items with matching text are replaced. On a null result nothing is
        // accepted, but the new entry is still returned.
        viewModel.tagTalksRelay.G()?.map {
            if (it.text == newTagTalks.text && it is FeedItem.PostEntry)
                newTagTalks
            else it
        }?.let {
            viewModel.tagTalksRelay.accept(it)
        }
        return newTagTalks
    }
}
