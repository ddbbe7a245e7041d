/*
 * Builds share parameters from an episode, with its title's name as the heading and the episode
 * name as the description.
 */
package app.share

import app.share.ShareProvider.ShareParam
import com.vellenor.data.local.entity.Episode

object EpisodeShareParamMapper : io.reactivex.rxjava3.functions.Function<Episode, ShareParam> {
    override fun apply(episode: Episode): ShareParam {
        return ShareParam(
                path = "episode/" + episode.id,
                title = episode.title.name,
                description = episode.name,
                imageUrl = episode.cardThumbnailImageUrl
        )
    }
}
