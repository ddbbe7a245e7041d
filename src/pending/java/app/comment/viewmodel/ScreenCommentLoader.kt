/*
 * Fetches the episode for a comment list screen by its episode id; a reply list screen throws
 * ClassCastException.
 */
package app.comment.viewmodel

import iu.i_2
import navigation.NavigateEvent

class ScreenCommentLoader(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object`.let { screen ->
            screen as NavigateEvent.EpisodeComment.Screen.CommentList
            return viewModel.repository.getEpisode(screen.episodeId)
        }
    }
}
