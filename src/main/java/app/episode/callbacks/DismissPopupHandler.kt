package app.episode.callbacks

import app.nav.UiEvent
import com.vellenor.ui.episode.EpisodeFragment

/**
 * A sheet opening over the viewer closes the cut comment popup.
 */
class DismissPopupHandler(private val fragment: EpisodeFragment) : (UiEvent.ShowMoreBottomSheetDialog) -> Unit {
    override fun invoke(event: UiEvent.ShowMoreBottomSheetDialog) {
        fragment.popupWindow?.dismiss()
        fragment.popupWindow = null
    }
}
