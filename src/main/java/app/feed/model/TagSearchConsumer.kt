package app.feed.model

internal class TagSearchConsumer(
    private val viewModel: PostTagViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        o as String
        // Forwards the search text unchanged; a non-String input throws ClassCastException.
        viewModel.postTagRepository.emit(o)
        return Unit
    }
}
