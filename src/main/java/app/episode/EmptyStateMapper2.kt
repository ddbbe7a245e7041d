/*
 * Turns any incoming value into a sign-in navigation command to the Login route.
 */
package app.episode

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

private val EmptyStateMapper2 = Function<Any, NavCommand.NavigateToSignIn> { NavCommand.NavigateToSignIn(Route.Login) }
