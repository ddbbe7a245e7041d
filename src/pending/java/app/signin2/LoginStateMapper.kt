package app.signin2

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

class LoginStateMapper : i_2<Route.LoginEmail, NavCommand> {
    override fun apply(it: Route.LoginEmail): NavCommand {
        // Wraps the given route unchanged in a command for the email sign-in screen.
        return NavCommand.NavigateToSignInEmail(it)
    }

    companion object {
        val instance = LoginStateMapper()
    }
}
