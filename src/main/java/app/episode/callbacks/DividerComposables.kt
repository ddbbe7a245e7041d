/*
 * Ignores its argument. With hasContext it asks the view model to reload; otherwise it closes the
 * sheet by clearing showFlow and sends a BackClicked navigation event.
 */
package app.episode.callbacks

import app.extensions.send
import app.episode.EpisodeEvent
import com.vellenor.ui.episode.EpisodeFragment

class DividerComposables(
    private val fragment: EpisodeFragment,
    private val hasContext: Boolean,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (hasContext) fragment.viewModel.onReloadRequested()
        else {
            val viewModel = fragment.viewModel
            viewModel._showFlow.value = false
            viewModel._navigationEvents.send(EpisodeEvent.BackClicked)
        }
    }
}
