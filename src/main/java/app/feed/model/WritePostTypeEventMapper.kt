package app.feed.model

import app.analytics.events.LogEntity

internal object WritePostTypeEventMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        // This when has no else, so it must cover every ZenreRexEvent subtype. Each subtype maps to
        // a fixed write type label sent as the type prop.
        val type = when (value as ZenreRexIntent.ZenreRexEvent) {
            is ZenreRexIntent.ZenreRexEvent.PostListEvent.OnFirstPage -> "floating"
            is ZenreRexIntent.ZenreRexEvent.PostListEvent.OnNextPage -> "text_field"
            is ZenreRexIntent.ZenreRexEvent.OnEmptyStateClick -> "photo"
            is ZenreRexIntent.ZenreRexEvent.OnErrorRetry -> "camera"
        }
        return LogEntity(
            logType = LogEntity.LogType.Click,
            page = "post",
            section = "post",
            component = "clickWritePost",
            props = mapOf("type" to type)
        )
    }
}
