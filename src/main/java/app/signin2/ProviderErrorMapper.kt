/*
 * Takes a (VellenorError, SNS Success) pair and disconnects that Success's provider through
 * signInRouter.disconnect2. It then emits the error's VellenorErrorResponse, so the message comes
 * out only after the SNS session is dropped.
 */
package app.signin2

import app.auth.AuthClient
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.core.Observable

class ProviderErrorMapper(val viewModel: SignInViewModel2) : io.reactivex.rxjava3.functions.Function<Any, Observable<VellenorErrorResponse>> {
    override fun apply(event: Any): Observable<VellenorErrorResponse> {
        val vellenorError = (event as Pair<*, *>).first
        val signInResult = event.second
        // The second half must be a Success, and the first half a VellenorError, or a cast throws.
        // If disconnect2 errors, andThen passes that error on and no response is emitted.
        val disconnectRequest = viewModel.signInRouter.disconnect2((signInResult as AuthClient.SignInResult.Success).provider)
        // Disconnect the provider first, then emit the server error
        return disconnectRequest.andThen(
            Observable.just((vellenorError as ResponseResult.Error.VellenorError).vellenorErrorResponse)
        )
    }
}
