package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function
import navigation.NavigateEvent

object PostCommentLoginEventMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as NavigateEvent.PostComment.Screen
        // Same login category as the episode screens, but with its own event name and a fixed
        // trigger_type.
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "view_login_in_zenrerex",
            mapOf("trigger_type" to "post_comment")
        )
    }
}
