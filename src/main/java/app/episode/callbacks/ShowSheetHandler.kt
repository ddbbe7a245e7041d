package app.episode.callbacks

import app.comment.CommentEvent
import com.vellenor.ui.episode.EpisodeFragment

class ShowSheetHandler(
    private val fragment: EpisodeFragment
) : (Any) -> Unit {
    /**
     * The argument is ignored. Sends CommentRemove to the comment repository.
     */
    override fun invoke(p1: Any) {
        fragment.viewModel.commentRepository.send(CommentEvent.CommentRemove())
    }
}
