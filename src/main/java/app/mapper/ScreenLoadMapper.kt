package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ScreenLoadMapper(val viewModel: TitleDetailViewModel) : Function<Route.Title, Any> {

    override fun apply(screen: Route.Title): Any {
        // The result is typed Any, so whatever getTags returns is passed on uncast.
        return viewModel.postTagRepository.getTags(screen.titleId)
    }
}
