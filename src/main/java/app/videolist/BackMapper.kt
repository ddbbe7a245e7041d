/*
 * Turns each Back action into a new Search route; BackStateMapper then wraps it for navigation.
 */
package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object BackMapper : Function<VideoListAction.SimpleAction.Back, Route.HomeTab.Search> {
    override fun apply(action: VideoListAction.SimpleAction.Back): Route.HomeTab.Search {
        return Route.HomeTab.Search()
    }
}
