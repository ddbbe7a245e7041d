/*
 * Builds the click log entry for a banner click paired with the current route.
 */
package app.banner.mapping

import app.analytics.events.LogEntity
import app.nav.Route
import com.vellenor.data.local.entity.Banner
import io.reactivex.rxjava3.functions.Function

object BannerClickLogMapper : Function<Any, LogEntity> {
    override fun apply(t: Any): LogEntity {
        val pair = t as Pair<BannerEvent.EventBannerClicked, Route>
        val banner = pair.first
        val route = pair.second
        // An empty parentScreen, such as the EventBannerClicked default, falls back to the route
        // name; parentId is the title id on Title2, the episode id on Episode2 and 0 on any other
        // route.
        val parentScreen = banner.parentScreen.ifEmpty { route.routeName }
        return LogEntity(
            type = LogEntity.LogType.Click,
            group = "banner",
            screenName = "banner",
            event = "click",
            params = mapOf(
                "parentScreen" to parentScreen,
                "parentId" to (if (route is Route.Title2) route.titleId else if (route is Route.Episode2) route.episodeId else 0L),
                "contentType" to Banner.logContentType(banner.banner.payload),
                "contentId" to Banner.logContentId(banner.banner.payload),
                "bannerId" to banner.banner.id,
            )
        )
    }
}
