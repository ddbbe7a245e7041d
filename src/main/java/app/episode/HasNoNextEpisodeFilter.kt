/*
 * Passes an episode only when its next-episode id is 0, the opposite test to NonZeroLongFilter.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Predicate

object HasNoNextEpisodeFilter : Predicate<Episode> {
    override fun test(it: Episode): Boolean {
        return it.nextEpisodeId == 0L
    }
}
