/*
 * Wraps a loaded episode entity in the viewer's Episode state. The import alias avoids a clash
 * between the two names.
 */
package app.episode

import app.episode.ViewerState.Episode as EpisodeLoaded
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object EpisodeWrapMapper : Function<Episode, EpisodeLoaded> {
    override fun apply(t: Episode): EpisodeLoaded {
        return EpisodeLoaded(t)
    }
}
