/*
 * Wraps a user feed item in a user state, one to one.
 */
package app.feed.model

import iu.i_2

object ItemStateWrapMapper : i_2<FeedItem.UserItem, PostListState> {
    override fun apply(userItem: FeedItem.UserItem): PostListState {
        return PostListState.UserState(userItem)
    }
}
