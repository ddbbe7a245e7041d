/*
 * Wraps a loaded Interview entity in InterviewState.Interview, the last step before
 * interviewLiveData receives it.
 */
package interview

import com.vellenor.data.local.entity.Interview
import io.reactivex.rxjava3.functions.Function

class InterviewToLoaded : Function<Interview, InterviewState.Interview> {

    override fun apply(t: Interview): InterviewState.Interview =
        InterviewState.Interview(interview = t)
}
