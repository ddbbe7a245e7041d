/*
 * Maps any LikeInterview to a new Idle state, ignoring its content; used for emptyStateEvents.
 */
package interview

import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.functions.Function

class LikeToEmptyState : Function<LikeInterview, InterviewState.Idle> {

    override fun apply(it: LikeInterview): InterviewState.Idle =
        InterviewState.Idle()
}
