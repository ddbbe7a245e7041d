package app.signin2

import app.nav.Route

object SignInCompleteFilter : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        // Any other event fails this cast. Only email sign-up leads to the default terms route.
        event as SignInEvent.VellenorSignUp
        return Route.SignUpTerm.TermDefault
    }
}
