/*
 * Maps a title-detail route to whatever the view model's episode repository returns when it loads
 * that title's episodes.
 */
package app.mapper

import app.nav.Route
import io.reactivex.functions.Function

internal class EpisodeSelectedMapper(
    private val fragment: TitleDetailViewModel,
) : Function<Route.TitleDetail, Any> {

    override fun apply(episode: Route.TitleDetail): Any {
        return fragment.episodeRepository.loadEpisodes(episode.titleId)
    }
}
