package mappers

import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.functions.Function

/**
 * The interview with its like count moved by a like answer: one more when it turns liked, one
 * fewer when it turns unliked, unchanged when the like state stays the same.
 */
object ResultMapper : Function<Triple<LikeInterview, LikeInterview, Interview>, Interview> {
    override fun apply(t: Triple<LikeInterview, LikeInterview, Interview>): Interview {
        val (answer, before, interview) = t
        val change = when {
            answer.like && !before.like -> 1L
            !answer.like && before.like -> -1L
            else -> 0L
        }
        return interview.copy(likesCount = interview.likesCount + change)
    }
}
