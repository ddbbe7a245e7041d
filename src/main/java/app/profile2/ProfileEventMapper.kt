/*
 * Wraps a Character route, unchanged, in a NavigateToCharacter command.
 */
package app.profile2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ProfileEventMapper : Function<Route.Character, NavCommand> {

    override fun apply(event: Route.Character): NavCommand {
        return NavCommand.NavigateToCharacter(event)
    }
}
