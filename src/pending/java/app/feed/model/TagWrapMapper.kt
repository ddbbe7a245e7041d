/*
 * Wraps a post entry in an update-post state, one to one.
 */
package app.feed.model

import iu.i_2

object TagWrapMapper : i_2<FeedItem.PostEntry, PostListState> {
    override fun apply(postEntry: FeedItem.PostEntry): PostListState {
        return PostListState.UpdatePostState(postEntry)
    }
}
