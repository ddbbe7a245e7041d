package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import iu.i_2
import navigation.NavigateEvent

object LoginTriggerEventMapper : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as NavigateEvent.EpisodeComment.Screen
        // trigger_type tells which list opened login. With no else branch, a new Screen subtype
        // makes this when fail to compile.
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "view_login_in_episode",
            mapOf("trigger_type" to when (`object`) {
                is NavigateEvent.EpisodeComment.Screen.CommentList -> "episode_comment"
                is NavigateEvent.EpisodeComment.Screen.ReplyList -> "episode_comment_reply"
            })
        )
    }
}
