/*
 * Wraps the login route in a sign-in navigation command for the content relay.
 */
package app.comment3

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object WrapResult : Function<Route.Login, NavCommand.NavigateToSignIn> {
    override fun apply(it: Route.Login) = NavCommand.NavigateToSignIn(it)
}
