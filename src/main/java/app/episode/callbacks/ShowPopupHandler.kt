/*
 * Replaces any open cut-comment popup with one for the tapped comment, centred over the fragment's
 * root view; the popup is stored on the fragment so the next tap can dismiss it.
 */
package app.episode.callbacks

import android.view.Gravity
import app.comment4.CommentState
import com.vellenor.ui.episode.EpisodeFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import ui.cutcomment.CutCommentPopup

/**
 * Shows a tapped cut comment in a popup over the viewer (one at a time).
 */
class ShowPopupHandler(private val fragment: EpisodeFragment) : (CommentState.ShowCutCommentPopupWindowState) -> Unit {
    override fun invoke(state: CommentState.ShowCutCommentPopupWindowState) {
        // Returns without a popup unless the fragment's context is a Hilt fragment context
        // wrapper, the context the popup is built with.
        val context = fragment.context as? FragmentContextWrapper ?: return
        // Dismissing the stored popup first keeps at most one shown.
        fragment.popupWindow?.dismiss()
        fragment.popupWindow = CutCommentPopup(state.comment, fragment.viewModel, context).apply {
            showAtLocation(fragment.binding.root, Gravity.CENTER, 0, 0)
        }
    }
}
