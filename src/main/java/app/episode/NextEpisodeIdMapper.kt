/*
 * Extracts an episode's next-episode id; HasNoNextEpisodeFilter treats 0 here as having no next
 * episode.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object NextEpisodeIdMapper : Function<Episode, Long> {
    override fun apply(it: Episode): Long {
        return it.nextEpisodeId
    }
}
