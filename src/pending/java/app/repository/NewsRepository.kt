package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsCheckResponse
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.data.remote.model.response.NewsResponse
import gu.o_2

interface NewsRepository {
    fun getNewsCheck(): o_2<ResponseResult<NewsCheckResponse>>
    /**
     * These two return ResponseResult directly, not wrapped in o_2 like getNewsCheck.
     */
    fun getNewsFilters(): ResponseResult<List<NewsFilterResponse>>
    fun getNews(): ResponseResult<List<NewsResponse>>
}
