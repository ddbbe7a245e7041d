/*
 * Checks for new news items and fetches pages of news.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsCheckResponse
import com.vellenor.data.remote.model.response.NewsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The check call returns ApiObservable, while getNews returns a bare ResponseResult, sends
 * Version: 2, and pages by page and size.
 */
interface NewsApi {
    // 새로운 소식 조회
    @GET("/users/news/check-new")
    fun getNewsCheck(): ApiObservable<ResponseResult<NewsCheckResponse>>

    // 전체 소식 조회
    @Headers("Version: 2")
    @GET("/users/news")
    fun getNews(@Query("page") page: Int, @Query("size") size: Int): ResponseResult<List<NewsResponse>>
}
