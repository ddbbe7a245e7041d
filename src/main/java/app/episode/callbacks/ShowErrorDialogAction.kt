/*
 * Shows the comment state's alert message in a dialog from o6.f_2 with one confirm button and no
 * dismiss handler. It is skipped when the fragment has no context.
 */
package app.episode.callbacks

import app.comment.viewmodel.CommentState
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

class ShowErrorDialogAction(
    private val fragment: EpisodeFragment
) : (CommentState.ShowAlertDialogState) -> Unit {
    override fun invoke(state: CommentState.ShowAlertDialogState) {
        fragment.context?.apply {
            val dialog = o6.f_2(this)
            dialog.message(text = state.message)
            dialog.positiveButton(R.string.confirm)
            dialog.show()
        }
    }
}
