/*
 * Each Viewer route sends ActionDismiss over globalChannel; the route's contents are not read.
 */
package app.episode

import app.nav.Route
import app.nav.ViewAction
import functions.ValueConsumer

class ReadEventDispatcher(private val viewModel: EpisodeViewModel2) : ValueConsumer {
    override fun accept(value: Any) {
        value as Route.Episode2.Viewer
        viewModel.globalChannel.send(ViewAction.ActionDismiss())
    }
}
