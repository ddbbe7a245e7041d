package app.zenrerex.search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object GalmeRioViewMapper : Function<Route.HomeTab.ZenreRex.ZenreRexLatest, AmplitudeEventEntity> {

    /**
     * The route's contents are ignored, so each ZenreRexLatest emission yields one event with no
     * properties.
     */
    override fun apply(it: Route.HomeTab.ZenreRex.ZenreRexLatest): AmplitudeEventEntity =
        AmplitudeEventEntity(
            EventCategory.ZenreRex,
            "view_zenrerex_search"
        )
}
