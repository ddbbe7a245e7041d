/*
 * Likes an interview or reads its like state; both use the same path, with POST to like and GET to
 * read.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LikeInterviewResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InterviewLikeApi {
    /**
     * Both calls answer with LikeInterviewResponse.
     */
    @POST("/users/likes/interviews/{interviewId}")
    fun likeInterview(@Path("interviewId") interviewId: Long): ApiObservable<ResponseResult<LikeInterviewResponse>>

    @GET("/users/likes/interviews/{interviewId}")
    fun getInterviewLike(@Path("interviewId") interviewId: Long): ApiObservable<ResponseResult<LikeInterviewResponse>>
}
