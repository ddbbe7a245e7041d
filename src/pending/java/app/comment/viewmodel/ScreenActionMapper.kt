/*
 * Loads one page for the current comment screen and chains a callback that passes the response to
 * handleResponse. A reply list fetches the replies of its parent comment and uses the unfiltered
 * handler, since replies take no filter. A comment list fetches the episode's comments with the
 * filter and passes that filter on.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.response.CommentResponse
import iu.i_2
import navigation.NavigateEvent
import rx.andThen

class ScreenActionMapper(
    private val page: Int,
    private val commentId: Long,
    private val filter: CommentFilter,
    private val content: CommentResponse.Content,
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(o: Any): Any {
        val screen = o as NavigateEvent.EpisodeComment.Screen
        return if (screen is NavigateEvent.EpisodeComment.Screen.ReplyList) {
            viewModel.repository.getReplies(page, screen.parentCommentId)
                .andThen(CommentResponseHandler(viewModel, commentId, content))
        } else {
            // Any screen that is not a ReplyList must be a CommentList; any other subtype throws
            // ClassCastException here.
            screen as NavigateEvent.EpisodeComment.Screen.CommentList
            viewModel.repository.getEpisodeComments(screen.episodeId, filter, page)
                .andThen(FilteredCommentResponseHandler(viewModel, commentId, content, filter))
        }
    }
}
