package app.repository2

import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.local.entity.SearchKeyword
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse
import gu.j_2

/**
 * request* methods fetch from the server and store the result locally; the matching get* methods
 * observe that stored copy.
 */
interface SearchRepository {

    fun requestFetchSearchTags(type: SearchTag.Type): j_2<ResponseResult<SearchTagResponse>>

    fun requestFetchSearchKeywords(): j_2<ResponseResult<SearchKeywordResponse>>

    fun saveSearchHistory(query: String)

    fun getSearchTags(type: SearchTag.Type): j_2<List<SearchTag>>

    fun clearSearchHistory()

    fun getSearchHistories(): j_2<List<SearchHistory>>

    fun getSearchKeywords(): j_2<List<SearchKeyword>>

    fun deleteSearchHistory(searchHistory: SearchHistory)

    fun searchByKeyword(query: String): j_2<ResponseResult<List<SearchResponse>>>

    fun searchByTag(query: String): j_2<ResponseResult<List<SearchResponse>>>

    fun searchByCreator(name: String): j_2<ResponseResult<List<SearchResponse>>>

    /**
     * The only method here that returns a single result directly instead of a stream.
     */
    fun getGenreTags(type: SearchTag.Type.Genre): ResponseResult<*>
}
