package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * The tagName argument is never read; the result always comes from postTagRepository.getTags().
 */
internal class TagNameLoader(private val viewModel: ZenreRexWriteViewModel) : Function<String, String> {
    override fun apply(tagName: String): String = viewModel.postTagRepository.getTags()
}
