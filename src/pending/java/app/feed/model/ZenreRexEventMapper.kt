package app.feed.model

import app.analytics.events.AmplitudeEventEntity
import app.nav.Route
import iu.i_2

/**
 * The route's contents are unused; every call yields the same view_zenrerex event, with no
 * properties passed.
 */
object ZenreRexEventMapper : i_2<Route.HomeTab.ZenreRex.ZenreRexHot, AmplitudeEventEntity> {
    override fun apply(route: Route.HomeTab.ZenreRex.ZenreRexHot): AmplitudeEventEntity {
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            event = "view_zenrerex"
        )
    }
}
