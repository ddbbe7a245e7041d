/*
 * Maps a comment click to a fixed event log entry for the episode screen; the click's own fields
 * are never read.
 */
package app.comment4

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function as i_2

object CutCommentViewEventMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        // The cast only checks the type; any other input throws.
        it as CommentAction.CommentClicked
        return LogEntity(
            logType = LogEntity.LogType.Event,
            screen = "episode",
            component = "episode",
            action = "cutCommentView",
        )
    }
}
