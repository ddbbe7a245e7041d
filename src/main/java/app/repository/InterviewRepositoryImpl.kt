/*
 * Implements InterviewRepository over two APIs. Reads of an interview and its related contents go
 * to InterviewApi, while both like operations go to InterviewLikeApi. Each method forwards the id
 * and returns the API's Single unchanged, and the class keeps no state.
 */
package app.repository

import api.InterviewApi
import api.InterviewLikeApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import com.vellenor.data.remote.model.response.LikeInterviewResponse
import io.reactivex.rxjava3.core.Single

class InterviewRepositoryImpl(
    private val interviewService: InterviewApi,
    private val interviewAuthService: InterviewLikeApi
) : InterviewRepository {

    override fun getInterviewRelatedContents(interviewId: Long):
            Single<ResponseResult<List<InterviewRelatedContentResponse>>> {
        return interviewService.getInterviewRelatedContents(interviewId)
    }

    override fun likeInterview(interviewId: Long): Single<ResponseResult<LikeInterviewResponse>> {
        return interviewAuthService.likeInterview(interviewId)
    }

    /**
     * Served by getInterviewLike on InterviewLikeApi with the same id. It shares that service and
     * response type with likeInterview.
     */
    override fun unlikeInterview(interviewId: Long): Single<ResponseResult<LikeInterviewResponse>> {
        return interviewAuthService.getInterviewLike(interviewId)
    }

    override fun getInterview(interviewId: Long):
            Single<ResponseResult<InterviewResponse>> {
        return interviewService.getInterview(interviewId)
    }
}
