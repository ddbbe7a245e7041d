package app.share

import app.analytics.events.LogEntity
import app.nav.Route

object ZenreRexPostShareEventMapper : iu.i_2<Route.PostViewer, LogEntity> {
    /**
     * Logs a tag talk post share click using only the route's postId, without fetching the post.
     */
    override fun apply(route: Route.PostViewer): LogEntity {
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
