/*
 * Wraps a tag list in a TagsState, titled with the popular-tag string that the view model's
 * resources provider supplies on each call.
 */
package pelvozo

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class PopularTagsMapper(private val viewModel: ZenreRexWriteViewModel
) : Function<List<TagInfo>, PostWriteState> {
    override fun apply(tags: List<TagInfo>): PostWriteState = PostWriteState.TagsState(viewModel.resourcesProvider.getString(R.string.popular_tag_title), tags)
}
