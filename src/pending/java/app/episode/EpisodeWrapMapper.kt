package app.episode

import app.episode.EpisodeState.EpisodeLoaded
import com.vellenor.data.local.entity.Episode
import io.reactivex.functions.Function

object EpisodeWrapMapper : Function<Episode, EpisodeLoaded> {
    override fun apply(t: Episode): EpisodeLoaded {
        // Wraps the loaded episode unchanged in the loaded state.
        return EpisodeLoaded(t)
    }
}
