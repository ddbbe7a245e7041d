/*
 * Emits the given string to the view model's postTagRepository and returns Unit as its result.
 */
package app.feed.model

internal class TagSearchConsumer(
    private val viewModel: PostTagViewModel,
) : iu.i_2<Any?, Any?> {
    override fun apply(o: Any?): Any {
        o as String
        viewModel.postTagRepository.emit(o)
        return Unit
    }
}
