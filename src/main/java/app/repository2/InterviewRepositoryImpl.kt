/*
 * Implements InterviewRepository with a remote interview service and a local interview store.
 * Reads observe the local store and deliver on the Android main thread. Fetches call the remote
 * service and convert the result to an Observable. For related contents, the like toggle and the
 * interview itself, the response is also saved locally, so the matching reads can pick it up.
 */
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class InterviewRepositoryImpl(
    private val interviewRemoteDataSource: app.repository.InterviewRepository,
    private val interviewLocalDataSource: InterviewDataSource
) : InterviewRepository {
    override fun getLikeInterview(interviewId: Long): Observable<LikeInterview> {
        return interviewLocalDataSource.observeLikeInterview(interviewId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getInterviewRelatedContents(interviewId: Long): Observable<List<InterviewRelatedContent>> {
        return interviewLocalDataSource.observeRelatedContents(interviewId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getInterview(interviewId: Long): Observable<Interview> {
        return interviewLocalDataSource.observeInterview(interviewId).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the remote likeInterview call and returns its result without saving it, so
     * getLikeInterview is not updated by this path.
     */
    override fun fetchLikeInterview(interviewId: Long): Observable<ResponseResult<LikeInterviewResponse>> {
        return interviewRemoteDataSource.likeInterview(interviewId).toObservable()
    }

    override fun fetchInterviewRelatedContents(interviewId: Long): Observable<ResponseResult<List<InterviewRelatedContentResponse>>> {
        return interviewRemoteDataSource.getInterviewRelatedContents(interviewId)
            .mapResponseFlowOf { list: List<InterviewRelatedContentResponse> ->
                val relatedContentList = list.mapTo(ArrayList()) { InterviewRelatedContent.of(interviewId, it) }
                interviewLocalDataSource.saveRelatedContents(relatedContentList, interviewId)
            }
            .toObservable()
    }

    override fun toggleLikeInterview(interviewId: Long): Observable<ResponseResult<LikeInterviewResponse>> {
        // Calls the remote unlikeInterview endpoint, then stores the returned
        // LikeInterviewResponse as a LikeInterview, so the local like state follows whatever the
        // server reports.
        return interviewRemoteDataSource.unlikeInterview(interviewId)
            .mapResponseFlowOf { likeInterviewResponse: LikeInterviewResponse ->
                interviewLocalDataSource.saveLikeInterview(LikeInterview.of(likeInterviewResponse))
            }
            .toObservable()
    }

    override fun fetchInterview(interviewId: Long): Observable<ResponseResult<InterviewResponse>> {
        // Saves the interview, converted with Interview.of, into the local store that getInterview
        // observes.
        return interviewRemoteDataSource.getInterview(interviewId)
            .mapResponseFlowOf { interview: InterviewResponse ->
                interviewLocalDataSource.saveInterview(Interview.of(interview))
            }
            .toObservable()
    }
}
