/*
 * Builds the post share click log entry from a post viewer route's postId. Clicks are matched only
 * to post viewer routes here, so home tab shares are not logged by this mapper.
 */
package app.share

import app.analytics.events.LogEntity
import app.nav.Route

object ZenreRexPostShareEventMapper : io.reactivex.rxjava3.functions.Function<Route.ZenreRexPost.PostViewer, LogEntity> {
    override fun apply(route: Route.ZenreRexPost.PostViewer): LogEntity {
        return LogEntity(
                type = LogEntity.LogType.Click,
                viewName = "zenreRexPost",
                element = "zenreRexPost",
                action = "share",
                params = mapOf(
                        "currentPostId" to route.postId
                )
        )
    }
}
