package app.feed.model

import app.analytics.events.LogEntity

internal object PageViewEventMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as PostListState.RecommendPagingState
        // postCount is the number of post entries on this page only, not a running total.
        // modelTrackingLog passes through unchanged.
        return LogEntity(
            logType = LogEntity.LogType.Event,
            page = "zenrerexList",
            section = "recommendPostList",
            component = "viewRecommendPostList",
            props = mapOf(
                "pageNumber" to value.page,
                "postCount" to value.pageCount,
                "modelTrackingLog" to value.modelTrackingLog,
            )
        )
    }
}
