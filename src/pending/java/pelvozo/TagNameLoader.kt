/*
 * Returns the string from the view model's post tag repository getTags, read anew on each call.
 */
package pelvozo

import iu.i_2

internal class TagNameLoader(private val viewModel: ZenreRexWriteViewModel) : i_2<String, String> {
    override fun apply(tagName: String): String = viewModel.postTagRepository.getTags()
}
