/*
 * Turns any route into a sign-in command targeting Route.Login and ignores the input route.
 */
package app.reader

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ReaderStateMapper : Function<Route, NavCommand.NavigateToSignIn> {
    override fun apply(t: Route): NavCommand.NavigateToSignIn = NavCommand.NavigateToSignIn(Route.Login)
}
