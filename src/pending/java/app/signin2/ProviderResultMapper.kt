package app.signin2

import app.auth.AuthClient
import app.nav.Route

/**
 * Only a SignInResult.Success is accepted; the provider and its token go to the SNS terms step.
 */
object ProviderResultMapper : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        val signInProvider = event as AuthClient.SignInResult.Success
        return Route.SignUpTerm.TermSns(signInProvider.provider, signInProvider.providerAccessToken)
    }
}
