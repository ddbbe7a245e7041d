package app.feed.model

internal object StringToActionMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        // The string goes straight into UserEmpty; a non-String input throws ClassCastException.
        return FeedItem.PostListEmpty.UserEmpty(value as String)
    }
}
