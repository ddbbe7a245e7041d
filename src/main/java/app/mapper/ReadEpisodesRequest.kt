package app.mapper

import app.nav.Route
import com.vellenor.data.local.entity.ReadEpisode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * The episodes of the route's title that the reader has read, from the local store.
 */
class ReadEpisodesRequest(private val viewModel: TitleDetailViewModel) : Function<Route.Title, Observable<List<ReadEpisode>>> {
    override fun apply(screen: Route.Title): Observable<List<ReadEpisode>> =
        viewModel.episodeRepository.observeReadEpisodes(screen.titleId)
}
