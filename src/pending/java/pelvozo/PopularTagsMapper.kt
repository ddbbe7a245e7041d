package pelvozo

import com.vellenor.R
import iu.i_2

/**
 * Pairs the tags with the localized popular-tag title string from resources.
 */
class PopularTagsMapper(private val viewModel: ZenreRexWriteViewModel
) : i_2<List<TagInfo>, PostWriteState> {
    override fun apply(tags: List<TagInfo>): PostWriteState = PostWriteState.TagsState(viewModel.resourcesProvider.getString(R.string.popular_tag_title), tags)
}
