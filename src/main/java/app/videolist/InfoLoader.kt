package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class InfoLoader(
    private val viewModel: VideoListViewModel2
) : Function<Route.VideoList, Any> {
    /**
     * Fetches on every VideoList screen event; the route's content is not read.
     */
    override fun apply(route: Route.VideoList): Any {
        return viewModel.infoRepository.fetchVideoList()
    }
}
