/*
 * Fetches the post tags for a title, the popular tags, or the tags matching a search string.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PostTagApi {
    /**
     * The title call answers with a single PostTagResponse, while the popular and search calls
     * answer with lists.
     */
    @GET("/post-tags/title")
    fun getTitlePostTags(
        @Query("titleId") titleId: Long
    ): ApiObservable<ResponseResult<PostTagResponse>>

    @GET("/post-tags/popular")
    fun getPopularPostTags(): ApiObservable<ResponseResult<List<PostTagResponse>>>

    @GET("/post-tags/search")
    fun searchPostTags(
        @Query("q") query: String
    ): ApiObservable<ResponseResult<List<PostTagResponse>>>
}
