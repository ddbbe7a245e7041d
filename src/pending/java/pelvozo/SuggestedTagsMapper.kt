/*
 * Builds a TagsState from a list of tag strings, titled with the localized suggested-tag text.
 */
package pelvozo

import com.vellenor.R
import iu.i_2

class SuggestedTagsMapper(val viewModel: ZenreRexWriteViewModel) : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        val tagList = t as List<String>
        return PostWriteState.TagsState(
            viewModel.resourcesProvider.getString(R.string.suggested_tag_title),
            tagList
        )
    }
}
