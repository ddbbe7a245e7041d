package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
internal class EpisodeSelectedMapper(
    private val fragment: TitleDetailViewModel,
) : Function<Route.Title, Any> {

    override fun apply(episode: Route.Title): Any {
        // Loads episodes for the route's titleId; the result is returned untyped.
        return fragment.episodeRepository.loadEpisodes(episode.titleId)
    }
}
