/*
 * Maps a post comment screen to a fixed LoginSignup analytics event with trigger type
 * post_comment; the screen is type-checked but never read.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import iu.i_2
import navigation.NavigateEvent

object PostCommentLoginEventMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as NavigateEvent.PostComment.Screen
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "view_login_in_zenrerex",
            mapOf("trigger_type" to "post_comment")
        )
    }
}
