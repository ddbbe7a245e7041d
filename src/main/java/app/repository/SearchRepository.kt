/*
 * Declares search calls for suggested keywords, query results with an optional type, and tags by
 * SearchTag.Type. All of them return a Single except the genre lookup.
 */
package app.repository

import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse
import io.reactivex.rxjava3.core.Single

interface SearchRepository {
    fun getSearchKeywords(): Single<ResponseResult<SearchKeywordResponse>>
    /**
     * type may be null; what null means is left to the implementation.
     */
    fun searchResults(query: String, type: String?): Single<ResponseResult<List<SearchResponse>>>
    /**
     * Returns ResponseResult<*> directly rather than inside Single, so callers do not know the
     * payload type.
     */
    fun getSearchTagsByGenre(genre: SearchTag.Type.Genre): ResponseResult<*>
    fun getSearchTags(type: SearchTag.Type): Single<ResponseResult<SearchTagResponse>>
}
