/*
 * Hands the dialog carried by a ShowMoreBottomSheetDialog event to the fragment's showDialog and
 * does nothing else.
 */
package app.episode.callbacks

import app.nav.UiEvent
import com.vellenor.ui.episode.EpisodeFragment

class ForwardToFragmentAction(private val fragment: EpisodeFragment) : (UiEvent.ShowMoreBottomSheetDialog) -> Unit {
    override fun invoke(event: UiEvent.ShowMoreBottomSheetDialog) {
        fragment.showDialog(event.dialog)
    }
}
