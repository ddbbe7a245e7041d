package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate as j_2

// Lets the screen event through only while the seasonal effect flag is on.
class SeasonalEffectFilter(
    private val viewModel: VideoListViewModel2
) : j_2<Route.VideoList> {
    /**
     * The flag is read on every call and the route is ignored.
     */
    override fun test(route: Route.VideoList): Boolean {
        return viewModel.configRepository.getBoolean("showSeasonalEffect")
    }
}
