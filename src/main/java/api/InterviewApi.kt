/*
 * Fetches one interview's detail and the list of its related contents, both keyed by the interview
 * id in the path.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Neither call is marked ShowProgress, and neither sends a Version header.
 */
interface InterviewApi {
    // 인터뷰 상세 조회
    @GET("/interviews/{id}")
    fun getInterview(
        @Path("id") id: Long
    ): ApiObservable<ResponseResult<InterviewResponse>>

    // 연관 콘텐츠 조회
    @GET("/interviews/{interviewId}/relatedContents")
    fun getInterviewRelatedContents(
        @Path("interviewId") interviewId: Long
    ): ApiObservable<ResponseResult<List<InterviewRelatedContentResponse>>>
}
