package app.feed.model

import app.analytics.events.LogEntity

object PopularTagClickTrackingMapper : iu.i_2<ZenreRexIntent.TagSort.Popular, LogEntity> {

    /**
     * Logs the clicked tag's name. The screen is always "tag" and clickType is always
     * "zenrerexList".
     */
    override fun apply(t: ZenreRexIntent.TagSort.Popular): LogEntity = LogEntity(
        type = LogEntity.LogType.Click,
        screenName = "tag",
        trackingName = "recommendPostList",
        eventName = "clickPopularTag",
        payload = mapOf(
            "clickType" to "zenrerexList",
            "tagName" to t.name
        )
    )
}
