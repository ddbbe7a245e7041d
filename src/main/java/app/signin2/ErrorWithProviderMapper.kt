package app.signin2

import app.auth.AuthClient
import com.vellenor.data.remote.model.ResponseResult

object ErrorWithProviderMapper : io.reactivex.rxjava3.functions.Function<Any, Pair<ResponseResult.Error.VellenorError, AuthClient.SignInResult.Success>> {
    override fun apply(event: Any): Pair<ResponseResult.Error.VellenorError, AuthClient.SignInResult.Success> {
        val error = (event as Pair<*, *>).first
        val signInResponse = event.second

        // Runs after VellenorErrorFilter, so the first cast holds. Both halves are typed here
        // so later steps can rely on them.
        return Pair(
            first = error as ResponseResult.Error.VellenorError,
            second = signInResponse as AuthClient.SignInResult.Success
        )
    }
}
