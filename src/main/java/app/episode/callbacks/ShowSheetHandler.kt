/*
 * Ignores its argument and sends PickEvent.Remove to the view model's comment repository, the
 * counterpart of ShowDialogHandler.
 */
package app.episode.callbacks

import app.extensions.send
import app.pick.PickEvent
import com.vellenor.ui.episode.EpisodeFragment

class ShowSheetHandler(
    private val fragment: EpisodeFragment
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        fragment.viewModel.commentRepository.send(PickEvent.Remove())
    }
}
