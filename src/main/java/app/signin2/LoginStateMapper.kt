/*
 * Wraps a LoginEmail route in a NavigateToSignInEmail command, so each route that reaches it
 * becomes an instruction to navigate there.
 */
package app.signin2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

class LoginStateMapper : i_2<Route.LoginEmail, NavCommand.NavigateToSignInEmail> {
    override fun apply(it: Route.LoginEmail): NavCommand.NavigateToSignInEmail {
        return NavCommand.NavigateToSignInEmail(it)
    }

    companion object {
        val instance = LoginStateMapper()
    }
}
