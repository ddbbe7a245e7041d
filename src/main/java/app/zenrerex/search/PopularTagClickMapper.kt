package app.zenrerex.search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function

object PopularTagClickMapper : Function<String, AmplitudeEventEntity> {

    /**
     * The raw tag name becomes tag_name, and click_type is fixed to zenrerex_search on every event.
     */
    override fun apply(it: String): AmplitudeEventEntity =
        AmplitudeEventEntity(
            EventCategory.ZenreRex,
            "click_popular_tag",
            mapOf(
                "click_type" to "zenrerex_search",
                "tag_name" to it
            )
        )
}
