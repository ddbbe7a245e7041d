/*
 * Turns a filter state into a click log entry for sorting the comment list.
 */
package app.comment.viewmodel

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object CommentSortEventMapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        it as CommentState.CommentFilterState
        // The logged order is the name of the reversed filter, not of the filter held in the
        // state.
        return LogEntity(
            LogEntity.LogType.Click,
            "commentList", "comment",
            "listSort",
            mapOf("order" to it.commentFilter.reverse().name)
        )
    }
}
