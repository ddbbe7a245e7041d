/*
 * Turns a RecentPostClicked intent into a click log on zenrerexList, in section recommendPostList
 * with component recentPost, and with no props.
 */
package app.feed.model

import app.analytics.events.LogEntity

internal object RecentPostClickMapper : iu.i_2<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        o as ZenreRexIntent.RecentPostClicked
        return LogEntity(
            logType = LogEntity.LogType.Click,
            page = "zenrerexList",
            section = "recommendPostList",
            component = "recentPost",
        )
    }
}
