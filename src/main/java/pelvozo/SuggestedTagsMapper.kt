package pelvozo

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class SuggestedTagsMapper(val viewModel: ZenreRexWriteViewModel) : Function<Any, Any> {
    override fun apply(t: Any): Any? {
        val tagList = t as List<String>
        // The title is the localized suggested-tag string; tags pass through in order.
        return PostWriteState.TagsState(
            viewModel.resourcesProvider.getString(R.string.suggested_tag_title),
            tagList
        )
    }
}
