/*
 * Runs searches and fetches recommended keywords, tags, genre tags and shortcuts, with the kind
 * and type fixed in each path's query string.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SearchApi {
    /**
     * Search asks for version 2, and Retrofit omits the type parameter when it is null, so
     * searching abc with no type sends only q=abc.
     */
    @Headers("Version: 2")
    @GET("/search")
    fun search(
        @Query("q") query: String,
        @Query("type") type: String?
    ): ApiObservable<ResponseResult<List<SearchResponse>>>

    @GET("/search/recommended?kind=keyword")
    fun getRecommendedKeywords(): ApiObservable<ResponseResult<SearchKeywordResponse>>

    @GET("/search/recommended?kind=tag")
    fun getRecommendedTags(): ApiObservable<ResponseResult<SearchTagResponse>>

    /**
     * Each Sync variant hits the same URL as its ApiObservable counterpart but returns a bare
     * ResponseResult.
     */
    @GET("/search/recommended?kind=tag")
    fun getRecommendedTagsSync(): ResponseResult<SearchTagResponse>

    @GET("/search/recommended?kind=tag&type=GENRE")
    fun getRecommendedGenreTags(): ApiObservable<ResponseResult<SearchTagResponse>>

    @GET("/search/recommended?kind=tag&type=GENRE")
    fun getRecommendedGenreTagsSync(): ResponseResult<SearchTagResponse>

    @GET("/search/recommended?kind=shortcut")
    fun getRecommendedShortcuts(): ApiObservable<ResponseResult<SearchTagResponse>>
}
