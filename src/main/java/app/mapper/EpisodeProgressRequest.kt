package app.mapper

import app.nav.Route
import com.vellenor.data.local.entity.EpisodeProgress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * The reading progress of each episode of the route's title, from the local store.
 */
class EpisodeProgressRequest(private val viewModel: TitleDetailViewModel) : Function<Route.Title, Observable<List<EpisodeProgress>>> {
    override fun apply(screen: Route.Title): Observable<List<EpisodeProgress>> =
        viewModel.episodeRepository.observeEpisodeProgressList(screen.titleId)
}
