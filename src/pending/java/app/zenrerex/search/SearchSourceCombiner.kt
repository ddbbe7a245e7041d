package app.zenrerex.search

import com.vellenor.data.local.entity.IntegratedSearchHistory
import com.vellenor.data.remote.model.response.PostTagResponse

class SearchSourceCombiner(private val viewModel: GalmeRioViewModel2): iu.i_2<Any, gu.j_2<Pair<List<PostTagResponse>, List<IntegratedSearchHistory>>>> {
    /**
     * The input t is unused; each value pairs popularTags with recentTagsFlow.
     */
    override fun apply(t: Any): gu.j_2<Pair<List<PostTagResponse>, List<IntegratedSearchHistory>>> = gu.j_2.d(
        viewModel.popularTags,
        viewModel.recentTagsFlow
    ) { t1, t2 -> t1 to t2 }
}
