package app.profile2

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object DefaultStateMapper : i_2<Route.Profile, NavCommand> {
    /**
     * Any profile route, whatever its subtype, yields a plain back command.
     */
    override fun apply(profile: Route.Profile): NavCommand {
        return NavCommand.Back()
    }
}
