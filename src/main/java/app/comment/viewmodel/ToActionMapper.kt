/*
 * Turns a Route.Login into a NavigateToSignIn command that carries the same route.
 */
package app.comment.viewmodel

import app.nav.NavCommand
import app.nav.Route

object ToActionMapper : io.reactivex.rxjava3.functions.Function<Route.Login, NavCommand> {

    override fun apply(login: Route.Login): NavCommand {
        return NavCommand.NavigateToSignIn(login)
    }
}
