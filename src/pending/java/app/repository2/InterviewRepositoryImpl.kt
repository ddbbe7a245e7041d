package app.repository2

import app.settings.InterviewDataSource
import app.extensions.mapResponseFlowOf
import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.InterviewRelatedContent
import com.vellenor.data.local.entity.LikeInterview
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import com.vellenor.data.remote.model.response.LikeInterviewResponse

class InterviewRepositoryImpl(
    private val interviewRemoteDataSource: app.repository.InterviewRepository,
    private val interviewLocalDataSource: InterviewDataSource
) : InterviewRepository {
    override fun getLikeInterview(interviewId: Long): gu.j_2<LikeInterview> {
        return interviewLocalDataSource.observeLikeInterview(interviewId)
    }

    override fun getInterviewRelatedContents(interviewId: Long): gu.j_2<List<InterviewRelatedContent>> {
        return interviewLocalDataSource.observeRelatedContents(interviewId)
    }

    override fun getInterview(interviewId: Long): gu.j_2<Interview> {
        return interviewLocalDataSource.observeInterview(interviewId)
    }

    override fun fetchLikeInterview(interviewId: Long): gu.j_2<ResponseResult<LikeInterviewResponse>> {
        // Calls likeInterview; the response is not cached, so getLikeInterview is not changed by
        // this call.
        return interviewRemoteDataSource.likeInterview(interviewId).e()
    }

    override fun fetchInterviewRelatedContents(interviewId: Long): gu.j_2<ResponseResult<List<InterviewRelatedContentResponse>>> {
        return interviewRemoteDataSource.getInterviewRelatedContents(interviewId)
            .mapResponseFlowOf { list: List<InterviewRelatedContentResponse> ->
                val relatedContentList = list.map { InterviewRelatedContent.of(interviewId, it) }
                interviewLocalDataSource.saveRelatedContents(relatedContentList, interviewId)
            }
            .e()
    }

    override fun toggleLikeInterview(interviewId: Long): gu.j_2<ResponseResult<LikeInterviewResponse>> {
        // This calls unlikeInterview and stores the returned state, so getLikeInterview emits it.
        return interviewRemoteDataSource.unlikeInterview(interviewId)
            .mapResponseFlowOf { likeInterviewResponse: LikeInterviewResponse ->
                interviewLocalDataSource.saveLikeInterview(LikeInterview.of(likeInterviewResponse))
            }
            .e()
    }

    override fun fetchInterview(interviewId: Long): gu.j_2<ResponseResult<InterviewResponse>> {
        return interviewRemoteDataSource.getInterview(interviewId)
            .mapResponseFlowOf { interview: InterviewResponse ->
                interviewLocalDataSource.saveInterview(Interview.of(interview))
            }
            .e()
    }
}
