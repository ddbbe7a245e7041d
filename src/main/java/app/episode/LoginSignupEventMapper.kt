/*
 * Maps a viewport-exited episode event to a fixed login/signup analytics event,
 * view_login_in_episode, with trigger type cut_comment.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

internal object LoginSignupEventMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The cast only checks the event type and no field is read, so every exit yields the same
        // event.
        val viewportExited: EpisodeEvent.ViewportEvent.ViewportExited = t as EpisodeEvent.ViewportEvent.ViewportExited
        return AmplitudeEventEntity(
            eventCategory = AmplitudeEventEntity.EventCategory.LoginSignup,
            eventName = "view_login_in_episode",
            params = mapOf("trigger_type" to "cut_comment")
        )
    }
}
