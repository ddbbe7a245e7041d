/*
 * Reduces a failed sign-in result to its errorMessage alone, returned as Any. The rest of the
 * failure is dropped.
 */
package app.signin2

import app.auth.AuthClient
import io.reactivex.rxjava3.functions.Function as i_2

class LoginResultTokenMapper : i_2<AuthClient.SignInResult.Failure, Any> {
    override fun apply(it: AuthClient.SignInResult.Failure): Any {
        return it.errorMessage
    }

    companion object {
        val instance = LoginResultTokenMapper()
    }
}
