package app.settings

import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.InterviewRelatedContent
import com.vellenor.data.local.entity.LikeInterview

/**
 * Every lookup is keyed by interviewId; related contents are saved with the id passed next to the
 * list.
 */
interface InterviewDataSource {
    fun observeLikeInterview(interviewId: Long): gu.j_2<LikeInterview>

    fun observeRelatedContents(interviewId: Long): gu.j_2<List<InterviewRelatedContent>>

    fun observeInterview(interviewId: Long): gu.j_2<Interview>

    fun saveLikeInterview(likeInterview: LikeInterview)

    /**
     * The list and its interviewId are passed separately.
     */
    fun saveRelatedContents(relatedContents: ArrayList<InterviewRelatedContent>, interviewId: Long)

    fun saveInterview(interview: Interview)
}
