package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object RetryMapper : Function<VideoListAction.SimpleAction.Retry, Route.HomeTab.TitleList2.Day> {
    /**
     * Retry always targets the Day title list with argument 0.
     */
    override fun apply(action: VideoListAction.SimpleAction.Retry): Route.HomeTab.TitleList2.Day {
        return Route.HomeTab.TitleList2.Day(0)
    }
}
