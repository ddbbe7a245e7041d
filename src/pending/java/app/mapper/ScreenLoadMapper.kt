package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ScreenLoadMapper(val viewModel: TitleDetailViewModel) : Function<Route.TitleDetail, Any> {

    override fun apply(screen: Route.TitleDetail): Any {
        // The result is typed Any, so whatever getTags returns is passed on uncast.
        return viewModel.postTagRepository.getTags(screen.titleId)
    }
}
