/*
 * Passes only episodes whose nextEpisodeId is exactly 0L; negative ids fail.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Predicate

object NoNextEpisodeFilter2 : Predicate<Episode> {
    override fun test(it: Episode): Boolean {
        return it.nextEpisodeId == 0L
    }
}
