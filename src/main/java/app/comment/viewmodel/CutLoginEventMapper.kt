/*
 * Turns any CutCommentAd into the same view_login_in_episode LoginSignup event with trigger type
 * CUT, without reading the action's fields.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity

object CutLoginEventMapper : io.reactivex.rxjava3.functions.Function<UiEvent.AdEvent.CutCommentAd, AmplitudeEventEntity> {

    override fun apply(action: UiEvent.AdEvent.CutCommentAd): AmplitudeEventEntity {
        return AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.LoginSignup, "view_login_in_episode",
            mapOf("trigger_type" to "CUT")
        )
    }
}
