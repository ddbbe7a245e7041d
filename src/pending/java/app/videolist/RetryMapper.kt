package app.videolist

import app.nav.Route
import iu.i_2

object RetryMapper : i_2<VideoListAction.SimpleAction.Retry, Route.HomeTab.TitleList2.Day> {
    /**
     * Retry always targets the Day title list with argument 0.
     */
    override fun apply(action: VideoListAction.SimpleAction.Retry): Route.HomeTab.TitleList2.Day {
        return Route.HomeTab.TitleList2.Day(0)
    }
}
