package app.repository2

import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.InterviewRelatedContent
import com.vellenor.data.local.entity.LikeInterview
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import com.vellenor.data.remote.model.response.LikeInterviewResponse

/**
 * get* observe local data; fetch* and toggleLikeInterview go to the remote source.
 */
interface InterviewRepository {
    fun getLikeInterview(interviewId: Long): gu.j_2<LikeInterview>
    fun getInterviewRelatedContents(interviewId: Long): gu.j_2<List<InterviewRelatedContent>>
    fun getInterview(interviewId: Long): gu.j_2<Interview>
    fun fetchLikeInterview(interviewId: Long): gu.j_2<ResponseResult<LikeInterviewResponse>>
    fun fetchInterviewRelatedContents(interviewId: Long): gu.j_2<ResponseResult<List<InterviewRelatedContentResponse>>>
    /**
     * In the shown implementation this call unlikes and caches the returned like state.
     */
    fun toggleLikeInterview(interviewId: Long): gu.j_2<ResponseResult<LikeInterviewResponse>>
    fun fetchInterview(interviewId: Long): gu.j_2<ResponseResult<InterviewResponse>>
}
