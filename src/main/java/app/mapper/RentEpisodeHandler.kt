/*
 * Maps a Title2 route to the episode repository's season-list stream for the route's titleId.
 * Because it returns an Observable of ResponseResult-wrapped season lists, it can serve as a
 * flattening mapper over routes. No other route field is read.
 */
package app.mapper

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SeasonListResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RentEpisodeHandler(
    private val viewModel: TitleDetailViewModel

) : Function<Route.Title2, Observable<ResponseResult<SeasonListResponse>>> {
    override fun apply(it: Route.Title2): Observable<ResponseResult<SeasonListResponse>> =
        viewModel.episodeRepository.fetchSeasonList(
            it.titleId
        )
}
