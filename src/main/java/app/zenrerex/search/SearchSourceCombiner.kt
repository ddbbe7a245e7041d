/*
 * Ignores its input and combines the view model's popularTags and recentTagsFlow into pairs. The
 * first pair appears only after both have emitted, and a new pair follows each later emission from
 * either.
 */
package app.zenrerex.search

import com.vellenor.data.local.entity.IntegratedSearchHistory
import com.vellenor.data.remote.model.response.PostTagResponse

class SearchSourceCombiner(private val viewModel: GalmeRioViewModel2): io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<Pair<List<PostTagResponse>, List<IntegratedSearchHistory>>>> {
    override fun apply(t: Any): io.reactivex.rxjava3.core.Observable<Pair<List<PostTagResponse>, List<IntegratedSearchHistory>>> = io.reactivex.rxjava3.core.Observable.combineLatest(
        viewModel.popularTags,
        viewModel.recentTagsFlow
    ) { t1, t2 -> t1 to t2 }
}
