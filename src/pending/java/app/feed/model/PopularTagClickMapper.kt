package app.feed.model

import app.analytics.events.AmplitudeEventEntity

internal object PopularTagClickMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        // Logs a popular tag click. click_type is always zenrerex_list, and tag_name is the tag's
        // name.
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            action = "click_popular_tag",
            params = mapOf(
                "click_type" to "zenrerex_list",
                "tag_name" to (value as ZenreRexIntent.TagSort.Popular).name
            )
        )
    }
}
