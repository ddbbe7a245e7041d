package app.banner.mapping

import app.analytics.events.LogEntity
import app.nav.Route
import com.vellenor.data.local.entity.Banner
import io.reactivex.rxjava3.functions.Function

/**
 * The view log of a banner paired with the current route; the same fields as the click log
 * (BannerClickLogMapper) under the event "view".
 */
object BannerViewedLogMapper : Function<Pair<BannerEvent.BannerViewed, Route>, LogEntity> {
    override fun apply(t: Pair<BannerEvent.BannerViewed, Route>): LogEntity {
        val (viewed, route) = t
        val parentScreen = viewed.parentScreen.ifEmpty { route.routeName }
        return LogEntity(
            type = LogEntity.LogType.View,
            group = "banner",
            screenName = "banner",
            event = "view",
            params = mapOf(
                "parentScreen" to parentScreen,
                "parentId" to (if (route is Route.Title2) route.titleId else if (route is Route.Episode2) route.episodeId else 0L),
                "contentType" to Banner.logContentType(viewed.banner.payload),
                "contentId" to Banner.logContentId(viewed.banner.payload),
                "bannerId" to viewed.banner.id,
            )
        )
    }
}
