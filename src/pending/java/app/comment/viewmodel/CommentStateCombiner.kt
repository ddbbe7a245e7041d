/*
 * Joins a selected-episode action with the current screen into a NavigateToReplyState made from
 * the action id and the screen's content id.
 */
package app.comment.viewmodel

import iu.i_2
import navigation.NavigateEvent

object CommentStateCombiner : i_2<Any, Any> {
    override fun apply(o: Any): Any {
        val (action, screen) = o as Pair<CommentAction.SelectEpisodeAction, NavigateEvent.EpisodeComment.Screen>
        return CommentState.NavigateToReplyState(action.id, screen.contentId)
    }
}
