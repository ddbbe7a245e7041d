package app.mapper

import app.nav.Route
import iu.i_2

class RentEpisodeHandler(
    private val viewModel: TitleDetailViewModel

) : i_2<Route.Title2, Any> {
    /**
     * Fetches episodes for the route's title id and returns the result typed as Any.
     */
    override fun apply(it: Route.Title2): Any =
        viewModel.episodeRepository.fetchEpisodes(
            it.titleId
        )
}
