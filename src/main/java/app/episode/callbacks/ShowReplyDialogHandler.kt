/*
 * Opens the reply list of a cut comment from the episode viewer, passing the comment id, the reply
 * id and whether the ad was watched.
 */
package app.episode.callbacks

import app.comment.viewmodel.CommentState
import app.nav.Route
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Opens the replies of a cut comment in the comment sheet.
 */
class ShowReplyDialogHandler(private val fragment: EpisodeFragment) : (CommentState.NavigateToReplyState) -> Unit {
    override fun invoke(state: CommentState.NavigateToReplyState) {
        // Only the viewer route carries the episode id; on any other current screen the handler
        // returns and nothing opens.
        val episodeId = (fragment.viewModel.currentScreen() as? Route.Episode2.Viewer)?.episodeId ?: return
        fragment.navigateToScreen(
            R.id.action_episodeFragment_to_commentFragment,
            Route.Episode2.Comments2.ReplyList(episodeId, state.commentId, state.replyId, state.isAdWatched),
        )
    }
}
