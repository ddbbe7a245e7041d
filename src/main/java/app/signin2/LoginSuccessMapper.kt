/*
 * Takes an SNS sign-in Success and sends its provider and provider access token to the server
 * through the view model's accountRepository. It then pairs the server's answer with that same
 * Success, so later steps still know which provider it came from.
 */
package app.signin2

import app.auth.AuthClient
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class LoginSuccessMapper(val viewModel: SignInViewModel2) : io.reactivex.rxjava3.functions.Function<Any, Observable<Pair<ResponseResult<RefreshTokenResponse>, AuthClient.SignInResult.Success>>> {
    override fun apply(event: Any): Observable<Pair<ResponseResult<RefreshTokenResponse>, AuthClient.SignInResult.Success>> {
        val signInResponse = (event as AuthClient.SignInResult.Success)
        // Observable.just emits once, so zip yields at most one pair per Success: the repository's
        // first result, together with the Success.
        return Observables.zip(
            viewModel.accountRepository.requestSocialSignIn(
                signInResponse.provider,
                signInResponse.providerAccessToken
            ),
            Observable.just(signInResponse)
        )
    }
}
