package filters

import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through a like answer that leaves the interview liked (the screen then plays its like
 * animation); an unlike passes nothing.
 */
object LikeInterviewFilter : Predicate<LikeInterview> {
    override fun test(t: LikeInterview): Boolean = t.like
}
