/*
 * Answers each Naver sign-in event with the Observable that owner.signInRouter.login returns for
 * Provider.NAVER. The router is read from the owner on every call and is never stored.
 */
package app.signin2

import app.auth.AuthClient
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function as i_2

class NaverLoginRequester(val owner: SignInViewModel2) : i_2<SignInEvent.NaverSignIn, Observable<AuthClient.SignInResult>> {
    override fun apply(it: SignInEvent.NaverSignIn): Observable<AuthClient.SignInResult> {
        val authSessionHandler = owner.signInRouter
        val provider: Provider = Provider.NAVER
        return authSessionHandler.login(provider)
    }
}
