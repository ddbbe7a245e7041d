/*
 * Contract for cached interview data, all keyed by interview id: the interview itself, its like
 * state and its related contents, each with a stream to read and a method to save.
 */
package app.settings

import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.InterviewRelatedContent
import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.core.Observable

interface InterviewDataSource {
    fun observeLikeInterview(interviewId: Long): Observable<LikeInterview>

    fun observeRelatedContents(interviewId: Long): Observable<List<InterviewRelatedContent>>

    fun observeInterview(interviewId: Long): Observable<Interview>

    fun saveLikeInterview(likeInterview: LikeInterview)

    /**
     * The interview id travels beside the list rather than inside it, and the implementation
     * forwards both to the DAO.
     */
    fun saveRelatedContents(relatedContents: ArrayList<InterviewRelatedContent>, interviewId: Long)

    fun saveInterview(interview: Interview)
}
