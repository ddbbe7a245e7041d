package app.signin2

import app.auth.AuthClient
import iu.i_2

class LoginUserMapper : i_2<Pair<SnsAccount?, AuthClient.SignInResult.Success>, AuthClient.SignInResult.Success> {
    override fun apply(it: Pair<SnsAccount?, AuthClient.SignInResult.Success>): AuthClient.SignInResult.Success {
        // The possibly null SNS account is discarded; only the successful sign-in result
        // continues.
        return it.second
    }

    companion object {
        val instance = LoginUserMapper()
    }
}
