package app.feed.model

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the entry unchanged so it can flow as a PostListState.
 */
object TagWrapMapper : Function<FeedItem.PostEntry, PostListState> {
    override fun apply(postEntry: FeedItem.PostEntry): PostListState {
        return PostListState.UpdatePostState(postEntry)
    }
}
