package app.repository

import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse
import gu.o_2

interface SearchRepository {
    fun getSearchKeywords(): o_2<ResponseResult<SearchKeywordResponse>>
    fun searchResults(query: String, type: String): o_2<ResponseResult<List<SearchResponse>>>
    /**
     * Returns ResponseResult<*> directly rather than inside o_2, so callers do not know the
     * payload type.
     */
    fun getSearchTagsByGenre(genre: SearchTag.Type.Genre): ResponseResult<*>
    fun getSearchTags(type: SearchTag.Type): o_2<ResponseResult<SearchTagResponse>>
}
