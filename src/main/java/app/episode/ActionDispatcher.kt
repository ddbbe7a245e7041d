/*
 * Each ResetState triggers an AutoScrollSpeedClicked(0) dispatch; any other value type fails the
 * cast.
 */
package app.episode

import functions.ValueConsumer

class ActionDispatcher(private val viewModel: EpisodeViewModel2) : ValueConsumer {
    override fun accept(value: Any) {
        value as ViewerState.ResetState
        viewModel.dispatch(EpisodeEvent.AutoScrollSpeedClicked(0))
    }

}
