/*
 * Maps a VellenorSignUp tap to the default sign-up-terms route; other events make the cast throw.
 */
package app.signin2

import app.nav.Route

object SignInCompleteFilter : io.reactivex.rxjava3.functions.Function<Any, Route.SignUpTerm> {
    override fun apply(event: Any): Route.SignUpTerm {
        event as SignInEvent.VellenorSignUp
        return Route.SignUpTerm.TermDefault
    }
}
