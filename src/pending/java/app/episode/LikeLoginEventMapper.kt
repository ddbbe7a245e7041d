/*
 * Builds a login-signup analytics event for a LikeLoginRequired event. The input's contents are
 * ignored, so every call yields view_login_in_episode with trigger_type like_episode.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import iu.i_2

object LikeLoginEventMapper :
        i_2<EpisodeEvent.LikeLoginRequired, AmplitudeEventEntity<AmplitudeEventEntity.EventProperties>> {

    override fun apply(t: EpisodeEvent.LikeLoginRequired) =
            AmplitudeEventEntity(
                AmplitudeEventEntity.EventCategory.LoginSignup,
                "view_login_in_episode",
                mapOf("trigger_type" to "like_episode")
            )
}
