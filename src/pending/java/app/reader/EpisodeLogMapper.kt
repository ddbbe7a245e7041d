package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class EpisodeLogMapper(
    private val viewModel: ReaderViewModel
) : Function<Route.Episode2, Any> {

    /**
     * Only isFocusComment is passed on. The result is typed Any.
     */
    override fun apply(episode: Route.Episode2): Any =
        viewModel.episodeRepository.observeEpisode(episode.isFocusComment)
}
