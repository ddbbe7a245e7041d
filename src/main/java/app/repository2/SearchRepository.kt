/*
 * Defines a search contract with two sides: the request methods fetch tags or keywords from the
 * server and store them locally, while the get methods observe those local copies and the search
 * history. The search methods query the server directly and keep nothing.
 */
package app.repository2

import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.local.entity.SearchKeyword
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse
import io.reactivex.rxjava3.core.Observable

interface SearchRepository {

    fun requestFetchSearchTags(type: SearchTag.Type): Observable<ResponseResult<SearchTagResponse>>

    fun requestFetchSearchKeywords(): Observable<ResponseResult<SearchKeywordResponse>>

    fun saveSearchHistory(query: String)

    fun getSearchTags(type: SearchTag.Type): Observable<List<SearchTag>>

    fun clearSearchHistory()

    fun getSearchHistories(): Observable<List<SearchHistory>>

    fun getSearchKeywords(): Observable<List<SearchKeyword>>

    fun deleteSearchHistory(searchHistory: SearchHistory)

    fun searchByKeyword(query: String): Observable<ResponseResult<List<SearchResponse>>>

    fun searchByTag(query: String): Observable<ResponseResult<List<SearchResponse>>>

    fun searchByCreator(name: String): Observable<ResponseResult<List<SearchResponse>>>

    /**
     * Unlike the other methods, this one returns its result directly, with an open type that the
     * caller must cast.
     */
    fun getGenreTags(type: SearchTag.Type.Genre): ResponseResult<*>
}
