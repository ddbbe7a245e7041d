/*
 * Fetches one page of a post's comments with the given filter. It then chains the filtered
 * response handler, which passes the result to handleResponse with commentId and content.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.response.CommentResponse
import iu.i_2
import navigation.NavigateEvent
import rx.andThen

class ReplyLoader(
    private val page: Int,
    private val commentId: Long,
    private val filter: CommentFilter,
    private val content: CommentResponse.Content,
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as NavigateEvent.PostComment.Screen
        // Only postId comes from the screen. The page, filter, commentId and content are all fixed
        // when the loader is built, so each instance always makes the same request for a given
        // post.
        return viewModel.repository.getPostComments(`object`.postId, filter, page)
            .andThen(FilteredCommentResponseHandlerAlt(viewModel, commentId, content, filter))
    }
}
