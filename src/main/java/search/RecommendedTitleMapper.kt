/*
 * Wraps a RecommendedTitleResponse in a SearchState.CreatorTitleState; any other input fails the
 * cast.
 */
package search

import com.vellenor.data.remote.model.response.RecommendedTitleResponse
import io.reactivex.rxjava3.functions.Function

object RecommendedTitleMapper : Function<Any, Any> {
    override fun apply(
        response: Any
    ): Any {
        return SearchState.CreatorTitleState(response as RecommendedTitleResponse)
    }
}
