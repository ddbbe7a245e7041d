/*
 * Each Long value sends ActionSetVisible(true) over the view model's globalChannel; the number
 * itself is not read.
 */
package app.episode

import app.nav.ViewAction
import functions.ValueConsumer

class PlaybackTimeConsumer(private val viewModel: EpisodeViewModel2) : ValueConsumer {
    override fun accept(value: Any) {
        value as Long
        viewModel.globalChannel.send(ViewAction.ActionSetVisible(true))
    }
}
