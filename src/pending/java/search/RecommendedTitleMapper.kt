package search

import com.vellenor.data.remote.model.response.RecommendedTitleResponse

object RecommendedTitleMapper : iu.i_2<Any?, Any?> {
    override fun apply(
        response: Any?
    ): Any? {
        // Wraps the response as title state; a null response throws rather than passing through.
        return SearchState.CreatorTitleState(response as RecommendedTitleResponse)
    }
}
