/*
 * Wraps onClickNegative as a no-argument function, used as the purchase dialog's cancel action.
 */
package app.episode.callbacks

import com.vellenor.ui.episode.EpisodeViewModel

class NegativeClickHandler(
    private val viewModel: EpisodeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickNegative()
    }
}
