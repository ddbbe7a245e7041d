/*
 * Maps any input to one fixed AppsFlyer event for writing an episode comment.
 */
package app.comment.viewmodel

import app.analytics.events.AppsFlyerEventEntity

object WriteCommentEventMapper : iu.i_2<Any, AppsFlyerEventEntity> {
    override fun apply(it: Any) = AppsFlyerEventEntity(
        name = "af_write_comment",
        eventValues = mapOf(
            "af_comment_category" to "EPISODE"
        )
    )
}
