/*
 * Declares the interview contract: get methods observe the locally stored interview, like state
 * and related contents, while fetch and toggle methods return remote responses wrapped in
 * ResponseResult.
 */
package app.repository2

import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.InterviewRelatedContent
import com.vellenor.data.local.entity.LikeInterview
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse
import com.vellenor.data.remote.model.response.InterviewResponse
import com.vellenor.data.remote.model.response.LikeInterviewResponse
import io.reactivex.rxjava3.core.Observable

interface InterviewRepository {
    fun getLikeInterview(interviewId: Long): Observable<LikeInterview>
    fun getInterviewRelatedContents(interviewId: Long): Observable<List<InterviewRelatedContent>>
    fun getInterview(interviewId: Long): Observable<Interview>
    fun fetchLikeInterview(interviewId: Long): Observable<ResponseResult<LikeInterviewResponse>>
    fun fetchInterviewRelatedContents(interviewId: Long): Observable<ResponseResult<List<InterviewRelatedContentResponse>>>
    /**
     * Returns the server's like state; InterviewRepositoryImpl backs it with the remote
     * unlikeInterview call and stores the response as a LikeInterview.
     */
    fun toggleLikeInterview(interviewId: Long): Observable<ResponseResult<LikeInterviewResponse>>
    fun fetchInterview(interviewId: Long): Observable<ResponseResult<InterviewResponse>>
}
