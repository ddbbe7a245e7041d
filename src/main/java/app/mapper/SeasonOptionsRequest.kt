/*
 * Maps a Title route to the seasonal-effects request for its title id through the view model's
 * title repository; the answer comes back wrapped in a ResponseResult, unchanged.
 */
package app.mapper

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SeasonalEffectResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the seasonal effects shown over the route's title.
 */
class SeasonOptionsRequest(private val viewModel: TitleDetailViewModel) :
    Function<Route.Title, Observable<ResponseResult<List<SeasonalEffectResponse>>>> {
    override fun apply(screen: Route.Title): Observable<ResponseResult<List<SeasonalEffectResponse>>> =
        viewModel.titleRepository.fetchSeasonalEffects(screen.titleId)
}
