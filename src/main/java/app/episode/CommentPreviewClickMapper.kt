/*
 * Turns a comment-preview action into a click log entry that records which action happened under
 * the clickType key.
 */
package app.episode

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object CommentPreviewClickMapper :
    Function<EpisodeEvent.CommentEvent.CommentAction, LogEntity> {

    override fun apply(t: EpisodeEvent.CommentEvent.CommentAction): LogEntity =
        LogEntity(
            LogEntity.LogType.Click, "episode", "episode", "commentPreview",
            mapOf(
                "clickType" to when (t) {
                    is EpisodeEvent.CommentEvent.CommentAction.CommentReplied -> "TITLE"
                    is EpisodeEvent.CommentEvent.CommentAction.CommentLiked -> "MORE"
                    is EpisodeEvent.CommentEvent.CommentAction.CommentReported -> "LIST"
                }
            )
        )
}
