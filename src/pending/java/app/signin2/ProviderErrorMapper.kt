package app.signin2

import app.auth.AuthClient
import com.vellenor.data.remote.model.ResponseResult

class ProviderErrorMapper(val viewModel: SignInViewModel2) : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        val vellenorError = (event as Pair<*, *>).first
        val signInResult = event.second
        // Only the provider of this attempt is disconnected. The second half of the pair must be a
        // Success, or the cast throws.
        val disconnectRequest = viewModel.signInRouter.disconnect2((signInResult as AuthClient.SignInResult.Success).provider)
        // Disconnect the provider first, then emit the server error
        return qu.a_2(
            disconnectRequest,
            gu.j_2.m((vellenorError as ResponseResult.Error.VellenorError).vellenorErrorResponse)
        )
    }
}
