package app.feed.model

internal object ItemWrapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Wraps any FeedItem as an empty-post state without checking its variant.
     */
    override fun apply(value: Any): Any =
        PostListState.EmptyPostItemState(value as FeedItem)
}
