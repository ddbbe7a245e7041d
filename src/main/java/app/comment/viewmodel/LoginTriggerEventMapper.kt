/*
 * Maps a comments route to a LoginSignup analytics event whose trigger type records which comments
 * screen the route points to.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function as i_2
import app.nav.Route

object LoginTriggerEventMapper : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as Route.Episode2.Comments2
        // The when has no else branch, so CommentList and ReplyList must be the only subtypes of
        // Comments2. Adding one makes this fail to compile until it gets a trigger type.
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "view_login_in_episode",
            mapOf("trigger_type" to when (`object`) {
                is Route.Episode2.Comments2.CommentList -> "episode_comment"
                is Route.Episode2.Comments2.ReplyList -> "episode_comment_reply"
            })
        )
    }
}
