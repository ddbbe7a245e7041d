/*
 * Fetches the comment named by a parent comment state, then chains it through andThen to a
 * CommentSaveHandler built with the paired episode.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.Episode
import iu.i_2
import rx.andThen

class EpisodeCommentLoader(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        val (state, episode) = `object` as Pair<CommentState.ParentCommentState, Episode>
        return viewModel.repository.getComment(state.commentId)
            .andThen(CommentSaveHandler(viewModel, episode))
    }
}
