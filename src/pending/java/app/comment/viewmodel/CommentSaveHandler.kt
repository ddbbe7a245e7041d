/*
 * Applies a saved comment locally, then tells the repository that the episode has been commented
 * on.
 */
package app.comment.viewmodel

import app.extensions.subscribeBy
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.remote.model.response.CommentResponse

class CommentSaveHandler(private val viewModel: CommentViewModel2, private val episode: Episode) : Function1<CommentResponse.Content, Unit> {
    override fun invoke(comment: CommentResponse.Content): Unit {
        // The local list changes first, so the UI reflects the saved comment before the repository
        // call starts.
        viewModel.updateComment(comment)
        // The call is started with ReturnUnitSupplier, so its value is ignored.
        viewModel.commentRepository.updateCommentedEpisode(episode.id) subscribeBy ReturnUnitSupplier
        return Unit
    }
}
