/*
 * Fetches comment totals for an episode, one for the whole episode and one for its cuts, without
 * paging.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface CommentCountApi {
    @GET("/comments/episodes/{episodeId}/total-elements")
    fun getCommentCount(@Path("episodeId") episodeId: Long): ApiObservable<ResponseResult<CommentTotalElementsResponse>>

    /**
     * The cut count uses the same episode id, with cuts placed before total-elements in the path.
     */
    @GET("/comments/episodes/{episodeId}/cuts/total-elements")
    fun getCutCommentCount(@Path("episodeId") episodeId: Long): ApiObservable<ResponseResult<CutCommentTotalElementsResponse>>
}
