/*
 * Builds the view_login_in_episode LoginSignup event for a like, choosing its trigger type from
 * the comments route the like came from.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import app.nav.Route

object LikeLoginEventMapper : io.reactivex.rxjava3.functions.Function<Pair<UiEvent.LikeableComment, Route.Episode2.Comments2>, AmplitudeEventEntity> {

    override fun apply(pair: Pair<UiEvent.LikeableComment, Route.Episode2.Comments2>): AmplitudeEventEntity {
        // This when is used as an expression without an else, so Kotlin requires a branch for
        // every Comments2 subtype.
        val triggerType = when (pair.second) {
            is Route.Episode2.Comments2.CommentList -> "like_comment"
            is Route.Episode2.Comments2.ReplyList -> "like_episode_comment_reply"
        }

        return AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.LoginSignup, "view_login_in_episode", mapOf("trigger_type" to triggerType))
    }
}
