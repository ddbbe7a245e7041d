package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity

object LikeZenreRexLoginEventMapper : io.reactivex.rxjava3.functions.Function<Triple<*, *, *>, AmplitudeEventEntity> {

    /**
     * The argument is ignored; every call yields the same zenrerex login-view event for post
     * comment likes.
     */
    override fun apply(response: Triple<*, *, *>): AmplitudeEventEntity {
        return AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.LoginSignup, "view_login_in_zenrerex",
            mapOf("trigger_type" to "like_post_comment")
        )
    }
}
