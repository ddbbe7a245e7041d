package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function
import navigation.NavigateEvent

object CommentStateCombiner : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val (action, screen) = o as Pair<CommentAction.SelectEpisodeAction, NavigateEvent.EpisodeComment.Screen>
        // Pairs the selected action's id with the screen's contentId.
        return CommentState.NavigateToReplyState(action.id, screen.contentId)
    }
}
