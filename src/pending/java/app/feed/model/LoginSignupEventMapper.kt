/*
 * Builds the same login/signup analytics event for every sign-in navigation command:
 * view_login_in_zenrerex with trigger_type post. The command's contents are not read.
 */
package app.feed.model

import app.analytics.events.AmplitudeEventEntity
import app.nav.NavCommand
import iu.i_2

object LoginSignupEventMapper : i_2<NavCommand.NavigateToSignIn, AmplitudeEventEntity> {
    override fun apply(command: NavCommand.NavigateToSignIn): AmplitudeEventEntity {
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.LoginSignup,
            event = "view_login_in_zenrerex",
            properties = mapOf("trigger_type" to "post")
        )
    }
}
