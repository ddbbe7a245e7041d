/*
 * Answers any profile route with a default back command, without reading the route.
 */
package app.profile2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DefaultStateMapper : Function<Route.Profile, NavCommand> {
    override fun apply(profile: Route.Profile): NavCommand {
        return NavCommand.Back()
    }
}
