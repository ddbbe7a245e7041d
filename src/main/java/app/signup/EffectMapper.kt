/*
 * Wraps a password-step route in the navigation command that carries it.
 */
package app.signup

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EffectMapper : Function<Route.SignUpPassword, NavCommand.NavigateToSignUpPassword> {
    override fun apply(t: Route.SignUpPassword) = NavCommand.NavigateToSignUpPassword(t)
}
