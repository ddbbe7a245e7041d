package streams

import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.core.Observable

/**
 * Each like answer from the server (likeAnswers), with the like state known before it (likes) and
 * the interview shown (interviews), so the interview's like count can follow the answer.
 */
fun combineInterviewStreams(
    likeAnswers: Observable<LikeInterview>,
    likes: Observable<LikeInterview>,
    interviews: Observable<Interview>,
): Observable<Triple<LikeInterview, LikeInterview, Interview>> =
    likeAnswers.withLatestFrom(likes, interviews) { answer, before, interview -> Triple(answer, before, interview) }
