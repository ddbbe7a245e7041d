/*
 * Builds one click_recent_tag event in the ZenreRex category per string, with click_type fixed to
 * zenrerex_search and the string as tag_name; the view model feeds it submitted keywords.
 */
package app.zenrerex.search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function

object RecentTagClickMapper : Function<String, AmplitudeEventEntity> {

    override fun apply(it: String): AmplitudeEventEntity =
        AmplitudeEventEntity(
            EventCategory.ZenreRex,
            "click_recent_tag",
            mapOf(
                "click_type" to "zenrerex_search",
                "tag_name" to it
            )
        )
}
