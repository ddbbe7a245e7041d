/*
 * Takes a pair of a Vellenor error and a successful sign-in result and keeps only the success. The
 * error half is discarded, and the result passes on unchanged.
 */
package app.signin2

import app.auth.AuthClient
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function as i_2

class LoginUserMapper : i_2<Pair<ResponseResult.Error.VellenorError, AuthClient.SignInResult.Success>, AuthClient.SignInResult.Success> {
    override fun apply(it: Pair<ResponseResult.Error.VellenorError, AuthClient.SignInResult.Success>): AuthClient.SignInResult.Success {
        return it.second
    }

    companion object {
        val instance = LoginUserMapper()
    }
}
