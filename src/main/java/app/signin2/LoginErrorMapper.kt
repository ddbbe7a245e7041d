/*
 * Wraps a SignUpTerm route, unchanged, in a NavigateToSignUpTerm command, so each route that
 * arrives becomes an instruction to navigate there.
 */
package app.signin2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

class LoginErrorMapper : i_2<Route.SignUpTerm, NavCommand.NavigateToSignUpTerm> {
    override fun apply(it: Route.SignUpTerm): NavCommand.NavigateToSignUpTerm {
        return NavCommand.NavigateToSignUpTerm(it)
    }

    companion object {
        val instance = LoginErrorMapper()
    }
}
