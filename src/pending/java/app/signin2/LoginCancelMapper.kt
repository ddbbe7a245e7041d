package app.signin2

import app.nav.Route
import iu.i_2

class LoginCancelMapper : i_2<SignInEvent.VellenorLogin, Route> {
    override fun apply(it: SignInEvent.VellenorLogin): Route {
        // Every such event maps to the same email login route, whatever its contents.
        return Route.LoginEmail
    }

    companion object {
        val instance = LoginCancelMapper()
    }
}
