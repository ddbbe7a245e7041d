package app.videolist

import app.nav.Route
import iu.i_2

class InfoLoader(
    private val viewModel: VideoListViewModel2
) : i_2<Route.VideoList, Any> {
    /**
     * Fetches on every VideoList screen event; the route's content is not read.
     */
    override fun apply(route: Route.VideoList): Any {
        return viewModel.infoRepository.fetchVideoList()
    }
}
