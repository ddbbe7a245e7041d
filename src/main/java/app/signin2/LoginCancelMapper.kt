/*
 * Ignores the Vellenor login event it receives and answers with the Route.LoginEmail object, so
 * each event becomes that route.
 */
package app.signin2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

class LoginCancelMapper : i_2<SignInEvent.VellenorLogin, Route.LoginEmail> {
    override fun apply(it: SignInEvent.VellenorLogin): Route.LoginEmail {
        return Route.LoginEmail
    }

    companion object {
        val instance = LoginCancelMapper()
    }
}
