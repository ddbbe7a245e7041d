package app.feed.model

import app.analytics.events.AmplitudeEventEntity

internal object WritePostClickMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        // WritePostTypeEventMapper uses the same event-to-label table. Changing only one makes the
        // two logs disagree.
        val type = when (value as ZenreRexIntent.ZenreRexEvent) {
            is ZenreRexIntent.ZenreRexEvent.PostListEvent.OnFirstPage -> "floating"
            is ZenreRexIntent.ZenreRexEvent.PostListEvent.OnNextPage -> "text_field"
            is ZenreRexIntent.ZenreRexEvent.OnEmptyStateClick -> "photo"
            is ZenreRexIntent.ZenreRexEvent.OnErrorRetry -> "camera"
        }
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            action = "click_write_post",
            params = mapOf("write_type" to type)
        )
    }
}
