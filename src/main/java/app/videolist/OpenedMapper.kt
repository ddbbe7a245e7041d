package app.videolist

import app.nav.Route
import iu.i_2

/**
 * Opened always leads to the MainTab route; the action carries nothing.
 */
object OpenedMapper : i_2<VideoListAction.SimpleAction.Opened, Route.HomeTab.MainTab> {
    override fun apply(action: VideoListAction.SimpleAction.Opened): Route.HomeTab.MainTab {
        return Route.HomeTab.MainTab
    }
}
