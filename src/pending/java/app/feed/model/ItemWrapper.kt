/*
 * Wraps a FeedItem in EmptyPostItemState; other inputs fail the cast.
 */
package app.feed.model

internal object ItemWrapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any =
        PostListState.EmptyPostItemState(value as FeedItem)
}
