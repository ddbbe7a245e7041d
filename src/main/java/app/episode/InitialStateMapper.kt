/*
 * Answers a RefreshClicked event with a command to navigate to a new Coin route.
 */
package app.episode

import app.nav.NavCommand
import app.nav.Route
import functions.Mapper

object InitialStateMapper : Mapper {
    override fun apply(value: Any): Any {
        value as EpisodeEvent.RefreshClicked
        return NavCommand.NavigateToCoin(Route.Coin())
    }

}
