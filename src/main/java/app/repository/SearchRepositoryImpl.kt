/*
 * Passes search calls straight to SearchApi. Only the tag lookups choose an endpoint, by the kind
 * of SearchTag.Type given. One of them returns its result synchronously instead of as an
 * ApiObservable.
 */
package app.repository

import api.SearchApi
import com.vellenor.data.local.entity.SearchTag
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse

class SearchRepositoryImpl(
    private val searchService: SearchApi,
) : SearchRepository {
    override fun getSearchKeywords(): ApiObservable<ResponseResult<SearchKeywordResponse>> {
        return searchService.getRecommendedKeywords()
    }

    /**
     * category is nullable and is forwarded unchanged, so any null handling happens inside
     * SearchApi.search.
     */
    override fun searchResults(query: String, category: String?): ApiObservable<ResponseResult<List<SearchResponse>>> {
        return searchService.search(query, category)
    }

    /**
     * Returns the ResponseResult itself rather than an ApiObservable, so the caller gets the value
     * straight from the call, on the caller's own thread.
     */
    override fun getSearchTagsByGenre(
        type: SearchTag.Type.Genre,
    ): ResponseResult<SearchTagResponse> {
        return if ((type as Any) is SearchTag.Type.Recommended) {
            searchService.getRecommendedTagsSync()
        } else {
            searchService.getRecommendedGenreTagsSync()
        }
    }

    /**
     * The when has no else branch, so it must cover every subtype of SearchTag.Type, and a new
     * subtype needs a branch here before this compiles. For example, ShortCut goes to
     * getRecommendedShortcuts.
     */
    override fun getSearchTags(type: SearchTag.Type): ApiObservable<ResponseResult<SearchTagResponse>> {
        return when (type) {
            is SearchTag.Type.Recommended -> searchService.getRecommendedTags()
            is SearchTag.Type.Genre -> searchService.getRecommendedGenreTags()
            is SearchTag.Type.ShortCut -> searchService.getRecommendedShortcuts()
        }
    }
}
