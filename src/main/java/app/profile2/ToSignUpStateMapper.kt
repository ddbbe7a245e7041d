/*
 * Maps any sign-up success to a Back command to the Login route with the flag set to true.
 */
package app.profile2

import app.nav.NavCommand
import app.nav.Route

object ToSignUpStateMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        return NavCommand.Back(Route.Login, true)
    }
}
