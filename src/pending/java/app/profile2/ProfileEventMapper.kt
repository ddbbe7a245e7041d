package app.profile2

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object ProfileEventMapper : i_2<Route.Character, NavCommand> {

    override fun apply(event: Route.Character): NavCommand {
        // Wraps the character route, unchanged, in a navigation command.
        return NavCommand.NavigateToCharacter(event)
    }
}
