package app.signin2

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

class LoginErrorMapper : i_2<Route.SignUpTerm, NavCommand> {
    override fun apply(it: Route.SignUpTerm): NavCommand {
        // Passes the sign-up terms route through unchanged as its navigation command.
        return NavCommand.NavigateToSignUpTerm(it)
    }

    companion object {
        val instance = LoginErrorMapper()
    }
}
