/*
 * Takes a written reply response, looks up the comment whose id is the reply's id, and combines
 * that lookup with a CommentListUpdater for the same view model.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentWrittenReplyResponse

class CommentWrittenReplyFetcher(
    private val viewModel: CommentViewModel2
) : iu.i_2<CommentWrittenReplyResponse, gu.j_2<List<CommentItem>>> {

    override fun apply(result: CommentWrittenReplyResponse): gu.j_2<List<CommentItem>> {
        // Maps the reloaded comment stream through the list updater
        return ru.x_2(viewModel.commentRepository.getComment(result.id), CommentListUpdater(viewModel))
    }
}
