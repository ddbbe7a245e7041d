/*
 * Starts one repository search for a keyword/target pair, passing the target's name as the type
 * string, and returns that Observable for the caller's flatMap to merge.
 */
package app.zenrerex.search

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import io.reactivex.rxjava3.core.Observable

class SearchItemsMapper(private val viewModel: GalmeRioViewModel3): io.reactivex.rxjava3.functions.Function<Any, Observable<ResponseResult<GalmeRioInfoResponse>>> {

    override fun apply(t: Any): Observable<ResponseResult<GalmeRioInfoResponse>> = t.run {
        // Star-projected destructuring, so the keyword and type casts on the next line fail at
        // runtime on wrong types.
        val (keyword, type) = t as Pair<*, *>
        viewModel.postTagRepository.searchZenreRex(keyword as String, (type as SearchTarget).name)
    }

}
