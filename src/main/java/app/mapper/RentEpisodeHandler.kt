package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
class RentEpisodeHandler(
    private val viewModel: TitleDetailViewModel

) : Function<Route.Title2, Any> {
    /**
     * Fetches episodes for the route's title id and returns the result typed as Any.
     */
    override fun apply(it: Route.Title2): Any =
        viewModel.episodeRepository.fetchEpisodes(
            it.titleId
        )
}
