/*
 * Turns an SNS sign-in Success into the FromSns sign-up-terms route, which carries its provider
 * and provider access token.
 */
package app.signin2

import app.auth.AuthClient
import app.nav.Route

object ProviderResultMapper : io.reactivex.rxjava3.functions.Function<Any, Route.SignUpTerm> {
    override fun apply(event: Any): Route.SignUpTerm {
        val signInProvider = event as AuthClient.SignInResult.Success
        return Route.SignUpTerm.FromSns(signInProvider.provider, signInProvider.providerAccessToken)
    }
}
