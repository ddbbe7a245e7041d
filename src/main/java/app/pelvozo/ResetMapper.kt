/*
 * Ignores its input of any type and always returns a command that navigates to the Login route.
 */
package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object ResetMapper : io.reactivex.rxjava3.functions.Function<Any, NavCommand> {
    override fun apply(it: Any): NavCommand {
        return NavCommand.NavigateToSignIn(Route.Login)
    }
}
