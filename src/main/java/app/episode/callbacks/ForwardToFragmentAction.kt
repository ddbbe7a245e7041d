package app.episode.callbacks

import app.nav.UiEvent
import com.vellenor.ui.episode.EpisodeFragment

class ForwardToFragmentAction(private val fragment: EpisodeFragment) : (UiEvent.ShowDialog) -> Unit {
    override fun invoke(event: UiEvent.ShowDialog) {
        // Hands the dialog unchanged to the fragment.
        fragment.showDialog(event.dialog)
    }
}
