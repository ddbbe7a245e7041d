/*
 * Declares the interview calls for loading an interview and its related contents and for liking or
 * unliking it. Each is keyed by interview id and returned as a Single of ResponseResult.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import com.vellenor.data.remote.model.response.LikeInterviewResponse
import io.reactivex.rxjava3.core.Single

interface InterviewRepository {
    fun getInterviewRelatedContents(interviewId: Long): Single<ResponseResult<List<InterviewRelatedContentResponse>>>
    fun likeInterview(interviewId: Long): Single<ResponseResult<LikeInterviewResponse>>
    /**
     * Returns the same LikeInterviewResponse type as likeInterview.
     */
    fun unlikeInterview(interviewId: Long): Single<ResponseResult<LikeInterviewResponse>>
    fun getInterview(interviewId: Long): Single<ResponseResult<InterviewResponse>>
}
