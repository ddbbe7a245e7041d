package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

/**
 * The input is ignored; any value at all yields the sign-in command.
 */
object ResetMapper : iu.i_2<Any, NavCommand> {
    override fun apply(it: Any): NavCommand {
        return NavCommand.NavigateToSignIn(Route.Login)
    }
}
