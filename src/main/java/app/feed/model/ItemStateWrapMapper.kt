package app.feed.model

import io.reactivex.rxjava3.functions.Function

object ItemStateWrapMapper : Function<FeedItem.UserItem, PostListState> {
    override fun apply(userItem: FeedItem.UserItem): PostListState {
        // Wraps the user item unchanged so it can flow as a PostListState.
        return PostListState.UserState(userItem)
    }
}
