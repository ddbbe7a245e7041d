/*
 * Shows a dialog from o6.f_2 with the state's message and a single confirm button. On dismiss, a
 * DividerComposables holding the fragment and the state's shouldUpdate flag runs. Nothing is shown
 * when the fragment has no context.
 */
package app.episode.callbacks

import com.afollestad.materialdialogs.callbacks.onDismiss
import app.episode.ViewerState
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

class ShowConfirmDialogAction(
    private val fragment: EpisodeFragment
) : (ViewerState.ShowAlertDialogState) -> Unit {
    override fun invoke(state: ViewerState.ShowAlertDialogState) {
        fragment.context?.apply {
            val dialog = o6.f_2(this)
            dialog.message(text = state.message)
            dialog.positiveButton(R.string.confirm)
            dialog.onDismiss(DividerComposables(fragment, state.shouldUpdate))
            dialog.show()
        }
    }
}
