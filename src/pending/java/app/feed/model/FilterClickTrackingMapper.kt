package app.feed.model

import app.analytics.events.LogEntity

/**
 * Turns the current filter into a click log entry for the recent post list. The listType payload
 * is FOLLOWING when only followed posts are shown, otherwise ALL.
 */
object FilterClickTrackingMapper : iu.i_2<PostListState.FilterState, LogEntity> {

    override fun apply(t: PostListState.FilterState): LogEntity = LogEntity(
        type = LogEntity.LogType.Click,
        screenName = "zenrerexList",
        trackingName = "recentPostList",
        eventName = "clickFilter",
        payload = mapOf(
            "listType" to if (t.isFollowingOnly) "FOLLOWING" else "ALL"
        )
    )
}
