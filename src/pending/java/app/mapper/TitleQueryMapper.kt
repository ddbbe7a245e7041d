/*
 * Asks the view model's episodeRepository for the seasons of a title-detail route's titleId and
 * returns that result typed as Any.
 */
package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class TitleQueryMapper(val viewModel: TitleDetailViewModel) : Function<Route.TitleDetail, Any> {

    override fun apply(screen: Route.TitleDetail): Any {
        return viewModel.episodeRepository.getSeasons(screen.titleId)
    }
}
