/*
 * Turns a KakaoSignIn event into the Kakao login result stream from the view model's signInRouter;
 * any other event makes the cast throw.
 */
package app.signin2

import app.auth.AuthClient
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Observable

class KakaoSignInMapper(val viewModel: SignInViewModel2) : io.reactivex.rxjava3.functions.Function<Any, Observable<AuthClient.SignInResult>> {
    override fun apply(event: Any): Observable<AuthClient.SignInResult> {
        event as SignInEvent.KakaoSignIn
        return viewModel.signInRouter.login(Provider.KAKAO)
    }
}
