/*
 * Maps an episode comment screen to a view log entry for the comment list, tagged with the
 * screen's episode id.
 */
package app.comment.viewmodel

import app.analytics.events.LogEntity
import iu.i_2
import navigation.NavigateEvent

object CommentListViewEventMapper : i_2<Any, Any> {
    override fun apply(`object`: Any): Any = `object`.run {
        // This cast smart-casts the value so that episodeId can be read below; run adds nothing
        // else.
        `object` as NavigateEvent.EpisodeComment.Screen
        LogEntity(
            LogEntity.LogType.View,
            "commentList", parameters = mapOf("episodeId" to `object`.episodeId)
        )
    }
}
