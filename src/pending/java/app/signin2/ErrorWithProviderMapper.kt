package app.signin2

import app.auth.AuthClient
import com.vellenor.data.remote.model.ResponseResult

object ErrorWithProviderMapper : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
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
