/*
 * Keeps only FeedItem.PostListEmpty.NothingEmpty items and rejects every other feed item.
 */
package app.feed.model

internal object WelcomeFilter : (FeedItem) -> Boolean {
    override fun invoke(item: FeedItem): Boolean {
        return item is FeedItem.PostListEmpty.NothingEmpty
    }
}
