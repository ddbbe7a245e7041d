/*
 * Turns each Closed action into the shared MyPage route; ClosedStateMapper then wraps it for
 * navigation.
 */
package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ClosedMapper : Function<VideoListAction.SimpleAction.Closed, Route.HomeTab.MyPage> {
    override fun apply(action: VideoListAction.SimpleAction.Closed): Route.HomeTab.MyPage {
        return Route.HomeTab.MyPage
    }
}
