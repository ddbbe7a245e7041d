package pelvozo

import io.reactivex.rxjava3.functions.Function

internal class TagSearchLookup(private val viewModel: ZenreRexWriteViewModel) : Function<String, List<TagInfo>> {
    /**
     * Delegates to postTagRepository.searchTags with the given name, unchanged and untrimmed.
     */
    override fun apply(tagName: String): List<TagInfo> = viewModel.postTagRepository.searchTags(tagName = tagName)
}
