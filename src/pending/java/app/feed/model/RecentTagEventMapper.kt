/*
 * Turns a Recent tag-sort intent into the ZenreRex Amplitude event click_recent_tag, carrying the
 * tag's name as tag_name.
 */
package app.feed.model

import app.analytics.events.AmplitudeEventEntity

internal object RecentTagEventMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            action = "click_recent_tag",
            params = mapOf("tag_name" to (value as ZenreRexIntent.TagSort.Recent).name)
        )
    }
}
