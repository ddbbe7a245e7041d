/*
 * Gives the errorMessage carried by an SNS sign-in Failure; other items make the cast throw.
 */
package app.signin2

import app.auth.AuthClient

object SignInProviderExtractor : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(event: Any): Any {
        val errorMessage = (event as AuthClient.SignInResult.Failure).errorMessage
        return errorMessage
    }
}
