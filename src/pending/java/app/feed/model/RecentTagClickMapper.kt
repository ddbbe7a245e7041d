/*
 * Turns a Recent tag-sort intent into a click log on the tag page, in section recentPostList with
 * component clickRecentTag, carrying the tag's name as tagName.
 */
package app.feed.model

import app.analytics.events.LogEntity

internal object RecentTagClickMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        value as ZenreRexIntent.TagSort.Recent
        return LogEntity(
            logType = LogEntity.LogType.Click,
            page = "tag",
            section = "recentPostList",
            component = "clickRecentTag",
            props = mapOf("tagName" to value.name)
        )
    }
}
