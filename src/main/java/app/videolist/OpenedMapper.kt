/*
 * Turns each Opened action into the shared MainTab route; OpenedStateMapper then wraps it for
 * navigation.
 */
package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object OpenedMapper : Function<VideoListAction.SimpleAction.Opened, Route.HomeTab.MainTab> {
    override fun apply(action: VideoListAction.SimpleAction.Opened): Route.HomeTab.MainTab {
        return Route.HomeTab.MainTab
    }
}
