/*
 * Fetches the news filter list as a bare ResponseResult, without ApiObservable.
 */
package api

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsFilterResponse
import retrofit2.http.GET

interface NewsFilterApi {
    // 필터 리스트 조회
    @GET("/users/news/filters")
    fun getNewsFilters(): ResponseResult<List<NewsFilterResponse>>
}
