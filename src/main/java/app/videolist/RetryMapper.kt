package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

object RetryMapper : i_2<VideoListAction.SimpleAction.Retry, Route.HomeTab.TitleList2.Day> {
    /**
     * Retry always targets the Day title list of today.
     */
    override fun apply(action: VideoListAction.SimpleAction.Retry): Route.HomeTab.TitleList2.Day {
        return Route.HomeTab.TitleList2.Day()
    }
}
