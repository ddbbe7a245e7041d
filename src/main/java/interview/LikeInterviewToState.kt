/*
 * Wraps a LikeInterview in InterviewState.LikeInterview for likeInterviewLiveData, whether it came
 * from storage or a refresh fetch.
 */
package interview

import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.functions.Function

class LikeInterviewToState :
    Function<LikeInterview, InterviewState.LikeInterview> {

    override fun apply(interview: LikeInterview): InterviewState.LikeInterview =
        InterviewState.LikeInterview(likeInterview = interview)
}
