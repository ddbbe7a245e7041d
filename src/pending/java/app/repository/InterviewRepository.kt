package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import com.vellenor.data.remote.model.response.LikeInterviewResponse
import gu.o_2

/**
 * Like and unlike return the same response type, so one code path can handle either reply.
 */
interface InterviewRepository {
    fun getInterviewRelatedContents(interviewId: Long): o_2<ResponseResult<List<InterviewRelatedContentResponse>>>
    fun likeInterview(interviewId: Long): o_2<ResponseResult<LikeInterviewResponse>>
    fun unlikeInterview(interviewId: Long): o_2<ResponseResult<LikeInterviewResponse>>
    fun getInterview(interviewId: Long): o_2<ResponseResult<InterviewResponse>>
}
