/*
 * Maps any Pair to a fixed LoginSignup analytics event, view_login_in_episode with trigger type
 * like_cut_comment; the pair's contents are never read.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

object LikeCutLoginEventMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as Pair<*, *>
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "view_login_in_episode",
            mapOf("trigger_type" to "like_cut_comment")
        )
    }
}
