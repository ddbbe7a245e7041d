/*
 * Searches the view model's post tag repository for the given name and returns the matching tag
 * list as the repository gives it.
 */
package pelvozo

import iu.i_2

internal class TagSearchLookup(private val viewModel: ZenreRexWriteViewModel) : i_2<String, List<TagInfo>> {
    override fun apply(tagName: String): List<TagInfo> = viewModel.postTagRepository.searchTags(tagName = tagName)
}
