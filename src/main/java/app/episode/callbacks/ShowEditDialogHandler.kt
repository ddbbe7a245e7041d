/*
 * Sends an edit state to the comment list opened from the episode screen, pointing the list at the
 * comment being edited.
 */
package app.episode.callbacks

import app.comment.viewmodel.CommentState
import app.nav.Route
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens the comment sheet on the cut comment being edited.
 */
class ShowEditDialogHandler(private val fragment: EpisodeFragment) : (CommentState.CommentModifyState) -> Unit {
    override fun invoke(state: CommentState.CommentModifyState) {
        // Only the viewer route carries the episode id, so on any other current screen nothing
        // opens.
        val episodeId = (fragment.viewModel.currentScreen() as? Route.Episode2.Viewer)?.episodeId ?: return
        // The list route gets the episode id, the edited comment's id and false.
        fragment.navigateToScreen(
            R.id.action_episodeFragment_to_commentFragment,
            Route.Episode2.Comments2.CommentList(episodeId, state.commentId, false),
        )
    }
}
